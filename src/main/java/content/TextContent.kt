package content

import androidx.compose.material3.Text
import composable.compose

/** A composable body that shows [text]: a bubble's (kind 0), a tooltip's (18, 19) or a setting's label (20). */
class TextContent(private val text: String?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as androidx.compose.runtime.Composer) { Text(text ?: "") }
        return Unit
    }
}
