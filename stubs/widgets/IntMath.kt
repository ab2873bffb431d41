// Stand-in for Guava's IntMath.checkedAdd under an invented name: an Int sum that throws on overflow.
package widgets

object IntMath {
    @JvmStatic
    fun checkedAdd(a: Int, b: Int): Int = Math.addExact(a, b)
}
