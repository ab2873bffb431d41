// Stand-ins for merged lambda classes of library code under invented names: kind 15 saves a pages navigation state
// through its codec; kind 5 draws the ultra-dark top bar's background.
package callbacks

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class SaverAction(val kind: Int, val saver: Any) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? = (saver as (Any?) -> Any?).invoke(state)
}

class ComposableLambdaWrapper1(val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(Color(theme.ThemeColors.ultraDarkBackground.toULong()))
}
