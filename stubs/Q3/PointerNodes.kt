// Stand-ins for Compose's pointer-input internals under obfuscated names:
// S_2 = SuspendingPointerInputModifierNode, K.a = its factory, w_2 = a pointer change's position holder (c = the
// position, packed); d_2 = a node that is told of a node (d), f_2 = a node with a pending flag (M0), P_2 = the
// pending wait of a pointer scope (Z = the continuation to resume).
package Q3

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import kotlinx.coroutines.CancellableContinuation



typealias S_2 = SuspendingPointerInputModifierNode

object K {
    @JvmStatic
    fun a(handler: PointerInputEventHandler): S_2 = SuspendingPointerInputModifierNode(handler)
}

class w_2(@JvmField val c: Long)

fun interface d_2 {
    fun d(node: w3.s_2)
}

open class f_2 {
    @JvmField var M0 = false
}

class P_2 {
    @JvmField var Z: CancellableContinuation<Any?>? = null
}

/** A node whose flag Z says whether it is enabled. */
class E_2 {
    @JvmField var Z = false
}
