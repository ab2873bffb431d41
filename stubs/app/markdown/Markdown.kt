// Stand-in for the rich-text (markdown) library's Compose API under invented names: its scope, style and link
// style, the styled box whose body is ComposeLambda kind 22 (blocks spaced by the style's block spacing), its
// text, and the node type a node renderer takes (its block: see MarkdownBlocks.kt).
package app.markdown

import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.compose.ComposeLambda
import composable.ContentWithArgument

/** A node of parsed markdown, as the library hands it to a node renderer. */
class MarkdownNode(val text: String, val block: Any? = null, val element: Any? = null, val source: org.commonmark.node.Node? = null)

data class MarkdownLinkStyle(val textLinkStyles: TextLinkStyles? = null)

/** A null member takes the library's default (see [resolveStyle]). */
data class MarkdownStyle(val blockSpacing: TextUnit? = null, val linkStyle: MarkdownLinkStyle? = null)

/** The receiver of the library's content: the style in force comes from the composition. */
object MarkdownScope

private val LocalMarkdownStyle = staticCompositionLocalOf { MarkdownStyle() }

@Composable
fun currentStyle(scope: MarkdownScope): MarkdownStyle = LocalMarkdownStyle.current

/** Fills the members that [style] leaves null with the defaults. */
fun resolveStyle(style: MarkdownStyle): MarkdownStyle =
    MarkdownStyle(style.blockSpacing ?: 8.sp, style.linkStyle ?: MarkdownLinkStyle(TextLinkStyles()))

/** Lays [content] out as blocks in [style] (merged with the style around it). */
@Composable
fun MarkdownBox(modifier: Modifier = Modifier, style: MarkdownStyle? = null, content: @Composable MarkdownScope.() -> Unit) {
    val outer = LocalMarkdownStyle.current
    val merged = if (style == null) outer else MarkdownStyle(style.blockSpacing ?: outer.blockSpacing, style.linkStyle ?: outer.linkStyle)
    CompositionLocalProvider(LocalMarkdownStyle provides merged) {
        ComposeLambda(22, modifier, ContentWithArgument(content)).invoke(MarkdownScope, currentComposer, 0)
    }
}

/** Text in the scope's style; [maxLines] 0 means no limit, [overflow] is a TextOverflow's index (0 clips). */
@Composable
fun MarkdownText(scope: MarkdownScope, text: String, modifier: Modifier?, linkStyles: TextLinkStyles?, overflow: Int, softWrap: Boolean, maxLines: Int) {
    BasicText(
        text,
        modifier ?: Modifier,
        LocalTextStyle.current.copy(color = LocalContentColor.current),
        overflow = if (overflow == 0) TextOverflow.Clip else TextOverflow.Ellipsis,
        softWrap = softWrap || maxLines == 0,
        maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
    )
}
