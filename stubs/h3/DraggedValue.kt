// Stand-ins for a dragged value under obfuscated names (DispatchLambda kind 2): v_2 holds it (a), whose n is the
// value's state and e the value moved by a delta; u.a sets the state.
package h3

import androidx.compose.runtime.MutableFloatState

class v_2(@JvmField val a: Value) {
    class Value(@JvmField val n: MutableFloatState) {
        fun e(delta: Float): Float = n.floatValue + delta
    }
}

object u {
    @JvmStatic
    fun a(state: MutableFloatState, value: Float) {
        state.floatValue = value
    }
}
