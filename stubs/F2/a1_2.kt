// Stand-in for Compose's merged disposal results under an obfuscated name, chosen by kind: 0 releases a view's use
// of the insets holder (the last one removes the listener), 1 clears the first state, 2 forgets the key its entry
// kept, 6 takes the second state back out of the first's list.
package F2

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class a1_2(private val kind: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = first as c1_2
                val view = second as View
                holder.t--
                if (holder.t == 0) {
                    U4.L_2.i(view, null)
                    U4.T_2.j(view, null)
                    view.removeOnAttachStateChangeListener(holder.u)
                }
            }
            1 -> (first as MutableState<Any?>).value = null
            2 -> (first as J2.p0_2).Z.remove(second)
            else -> (first as v2.K0_2).j.remove(second)
        }
    }
}
