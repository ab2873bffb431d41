// Stand-in for a lazy layout's placement helper under an obfuscated name: g pairs each placeable with its offset
// provider; an empty list gives no placements.
package P2

object q0_2 {
    @JvmStatic
    fun g(placeables: List<*>, offsets: List<Function0<u4.o_2>?>): List<Pair<Any?, Function0<u4.o_2>?>>? =
        if (placeables.isEmpty()) null else placeables.mapIndexed { index, placeable -> placeable to offsets.getOrNull(index) }
}
