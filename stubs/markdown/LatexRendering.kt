// Stand-in for the LaTeX renderer's internals (a rendering library) under invented names: the renderer holds its
// current theme (the formula's base [Theme.height]); a rendered block keeps the id of its back source. render, under
// the same invented name, is a toggle (app/chat2/ToggleContent calls it): material3's Switch.
package markdown

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

class MarkdownRenderer(private val theme: Theme?) {
    class Theme(val height: Float)

    fun current(): Theme? = theme

    companion object {
        /** A switch showing [checked]; a tap hands the new value to [onCheckedChange] while [enabled]. */
        @JvmStatic
        fun render(modifier: Modifier, checked: Boolean, enabled: Boolean, thumbContent: Any?, onCheckedChange: (Any?) -> Unit, composer: Composer, changed: Int) =
            compose(composer) { Switch(checked, onCheckedChange, modifier, enabled = enabled) }
    }
}

class RenderedBlock(val backSourceId: Int)
