/*
 * Renders markdown using the captured modifier, the visible and expanded flags and the dismiss
 * callback, ignoring the animation scope and change flags it is given.
 */
package app.chat2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import animation.VisibilityScope
import markdown.MarkdownRenderer

class ToggleContent(
    val modifier: Modifier,
    val visible: Boolean,
    val expanded: Boolean,
    val onDismiss: (Any?) -> Unit
) : Function3<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: VisibilityScope, composer: Composer, changed: Int) {
        MarkdownRenderer.render(modifier, visible, expanded, null, onDismiss, composer, 0)
    }
}
