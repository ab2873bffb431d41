package richcontent

import androidx.compose.material3.Text
import composable.compose
import richtext.RichContentScope

/** A rich-content panel's body: its text (kind 0 a quote, kind 1 a note). */
class RichTextContent(private val scope: RichContentScope, private val text: String?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as androidx.compose.runtime.Composer) { Text(text ?: "") }
        return Unit
    }
}
