package app.ui.effects

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows each one-off message a screen emits: kind 1 in the snackbar host held in [target], kind 2 as a toast on the
 * context held in [target].
 */
class EffectCollector(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as SnackbarHostState).showSnackbar(value.toString())
            else -> Toast.makeText(target as Context, value.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
