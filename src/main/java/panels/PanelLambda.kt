package panels

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import composable.compose

/** What an expanded panel shows in its header row: kind 4 is the button that collapses it again. */
class PanelLambda(val kind: Int, val onToggle: Function0<*>, val expanded: State<*>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { TextButton({ onToggle() }) { Text("Hide") } }
        return Unit
    }
}
