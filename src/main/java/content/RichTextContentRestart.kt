package content

import androidx.compose.runtime.Composer
import app.livedata.ComposeUtils
import markdown.MarkdownNode
import options.RichTextRenderOptions
import richtext.NodeRenderer
import scope.RichTextScope
import styling.RichTextStyler

/** Recomposes rich-text content. */
class RichTextContentRestart(
    val scope: RichTextScope, val node: MarkdownNode?, val nodeRenderer: NodeRenderer?, val childRenderer: NodeRenderer?,
    val options: RichTextRenderOptions, val styler: RichTextStyler, val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeUtils.renderRichTextContent(scope, node, nodeRenderer, childRenderer, options, styler, composer as Composer, changed or 1)
        return Unit
    }
}
