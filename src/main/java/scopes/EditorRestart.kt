/*
 * Keeps the chat state, image editor component and modifier of one AppUtils.imageEditorActions
 * call so it can be redrawn.
 */
package scopes

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.size.AppUtils
import appstate.ChatState
import editor.ImageEditorComponent

/** Kind 6: recomposes AppUtils.imageEditorActions with the arguments it was drawn with. */
class EditorRestart(
    private val scope: ChatState,
    private val component: ImageEditorComponent,
    private val modifier: Modifier,
    private val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the changed argument and passes the saved flags with the low bit set.
     */
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.imageEditorActions(scope, component, modifier, composer, this.changed or 1)
}
