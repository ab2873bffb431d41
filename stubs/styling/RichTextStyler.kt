// Stand-in for the rich-text library's styler under an invented name, with the helpers merged into its companion: the
// default rendering of a markdown node (its text, then its children), and kotlinx-datetime's Instant.toLocalDateTime.
package styling

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import composable.ComposableLambda
import composable.compose
import datetime.DateTime
import datetime.Zone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import markdown.MarkdownNode
import options.MarkdownAnimationState
import options.RichTextRenderOptions
import scope.RichTextScope
import kotlin.time.Instant

open class RichTextStyler {
    companion object {
        @JvmStatic
        fun renderMarkdownNode(
            scope: RichTextScope, node: MarkdownNode, childRenderer: Any?, options: RichTextRenderOptions,
            animationState: MarkdownAnimationState, children: ComposableLambda, composer: Composer, changed: Int,
        ) = compose(composer) {
            Column {
                if (node.content.text.isNotEmpty()) Text(node.content.text)
                children.invoke(node, currentComposer, 0)
            }
            animationState.shown += node
        }

        @JvmStatic
        fun toLocalDateTime(instant: Instant, zone: Zone): DateTime = DateTime(instant.toLocalDateTime(zone).toJavaLocalDateTime())
    }
}
