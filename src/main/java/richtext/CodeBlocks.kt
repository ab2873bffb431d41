package richtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import composable.compose

/** Where rich content is laid out. */
interface RichContentScope

object CodeBlocks {
    /** A code block's text, in a monospaced font. */
    @JvmStatic
    fun codeText(scope: RichContentScope, text: String?, language: String?, style: Any?, maxLines: Int, wrap: Boolean,
                 defaults: Int, composer: Composer, changed: Int) = compose(composer) {
        Text(text ?: "", fontFamily = FontFamily.Monospace, softWrap = wrap)
    }
}
