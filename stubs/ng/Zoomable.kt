// Stand-ins for a zoomable's node and state under obfuscated names: V_2 is the state (j = its transform, k = its
// content layout, d = the content's offset, packed), A0_2 the node (L0 = its state, T0 = its coroutine scope),
// y0_2 the task that hands a double tap at a packed position to the state.
package ng

import kotlinx.coroutines.CoroutineScope

open class V_2(private var transform: pg.y_2, private var layout: Layout? = null) {
    fun j(): pg.y_2 = transform

    fun k(): Layout? = layout

    /** The last double-tap position handed to the state. */
    @JvmField var tapped: Long? = null

    class Layout(@JvmField val d: Long)
}

class A0_2(@JvmField val L0: V_2, private val scope: CoroutineScope) {
    fun T0(): CoroutineScope = scope
}

@Suppress("UNUSED_PARAMETER")
class y0_2(private val node: A0_2, private val position: Long, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.L0.tapped = position
    }
}
