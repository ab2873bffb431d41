package controls

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

object UiComponents {
    /** The seconds left before an action can be taken again, dimmed while the action is off. */
    @JvmStatic
    fun TimerAction3(seconds: Int, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, enabled: Boolean) = compose(composer) {
        val color = LocalContentColor.current
        Text("${seconds}s", modifier ?: Modifier, color = if (enabled || (defaults and 2) != 0) color else color.copy(alpha = 0.4f))
    }
}
