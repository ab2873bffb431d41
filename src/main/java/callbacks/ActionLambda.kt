package callbacks

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import composable.compose

/** The content of an action that appears beside a message: a button that runs [action]. */
class ActionLambda(val kind: Int, val action: actions.ClickAction) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { TextButton(onClick = { action() }) { Text("Clear") } }
        return Unit
    }
}
