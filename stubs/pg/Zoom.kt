// Stand-ins for a zoomable image's state under obfuscated names: y_2 is its transform (b = scale, d = offset, both
// packed as two floats; g = rotation; a() = transform origin; c.a = its content's scale); h_2.v scales a packed
// offset by a packed scale; n_2 is a zoomable node (T0 = its coroutine scope, c = handles a tap at a packed
// position), l_2 the task that hands the tap to it.
package pg

import kotlinx.coroutines.CoroutineScope

class y_2(
    @JvmField val b: Long,
    @JvmField val g: Float,
    @JvmField val d: Long,
    private val origin: Long,
    @JvmField val c: Scale = Scale(b),
) {
    fun a(): Long = origin

    class Scale(@JvmField val a: Long)
}

object h_2 {
    @JvmStatic
    fun v(offset: Long, scale: Long): Long {
        val x = Float.fromBits((offset shr 32).toInt()) * Float.fromBits((scale shr 32).toInt())
        val y = Float.fromBits(offset.toInt()) * Float.fromBits(scale.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

open class n_2(private val scope: CoroutineScope, private val onTap: (Long) -> Unit) {
    fun T0(): CoroutineScope = scope

    fun c(position: Long) = onTap(position)
}

@Suppress("UNUSED_PARAMETER")
class l_2(private val node: n_2, private val position: Long, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.c(position)
}
