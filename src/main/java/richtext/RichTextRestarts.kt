/*
 * Keeps the arguments of ComposeUtils rich-text calls so they can be replayed.
 * RichTextChildContent renders the items of a node that is passed in at call time.
 * RichTextNodeRestart redraws a fixed node with its saved flags. Both cast the untyped composer
 * argument to Composer and return Unit.
 */
package richtext

import androidx.compose.runtime.Composer
import app.livedata.ComposeUtils
import composable.ComposableLambda
import markdown.MarkdownNode
import options.MarkdownAnimationState
import options.RichTextRenderOptions
import scope.RichTextScope
import styling.RichTextStyler

/**
 * A node renderer takes a node, a composable content lambda, the composer and flags.
 */
typealias NodeRenderer = (MarkdownNode, ComposableLambda, Composer, Int) -> Any?

/** Renders the children of the node it is given (kinds 0 and 2), as the rich-text item list does. */
class RichTextChildContent(
    val scope: RichTextScope, val nodeRenderer: NodeRenderer?, val childRenderer: NodeRenderer?,
    val options: RichTextRenderOptions, val animationState: MarkdownAnimationState, val styler: RichTextStyler, val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(node: Any?, composer: Any?, changed: Any?): Any? {
        // Flags are 0 here, unlike the restart below, which forwards its saved flags with the low
        // bit set.
        ComposeUtils.renderRichTextItems(
            scope, node as MarkdownNode?, nodeRenderer, childRenderer, options, animationState, styler, composer as Composer, 0,
        )
        return Unit
    }
}

/** Recomposes a rich-text node (kinds 0 to 2) or the items of one (kind 3). */
class RichTextNodeRestart(
    val scope: RichTextScope, val node: MarkdownNode?, val nodeRenderer: NodeRenderer?, val childRenderer: NodeRenderer?,
    val options: RichTextRenderOptions, val animationState: MarkdownAnimationState, val styler: RichTextStyler,
    val changed: Int, val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as Composer
        // Kind 3 redraws the node's items. Every other kind redraws the node itself.
        if (kind == 3) {
            ComposeUtils.renderRichTextItems(scope, node, nodeRenderer, childRenderer, options, animationState, styler, c, changed or 1)
        } else {
            ComposeUtils.renderRichTextNode(scope, node, nodeRenderer, childRenderer, options, animationState, styler, c, changed or 1)
        }
        return Unit
    }
}
