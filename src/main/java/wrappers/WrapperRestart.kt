package wrappers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.size.AppUtils
import composables.ComposableBlock

/** Kind 3: recomposes AppUtils.contentBox with the arguments it was drawn with. */
class WrapperRestart(private val modifier: Modifier, private val content: ComposableBlock, private val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = AppUtils.contentBox(modifier, content, composer, this.changed or 1)
}
