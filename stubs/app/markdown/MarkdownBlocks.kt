// Stand-in for the rich-text (markdown) library's block nodes under invented names, and its parsing, handed on to
// org.commonmark: an indented code block is a TextNode, a fenced one a CodeNode (its info string the language), a
// block that a custom parser made a MathText an ImageNode (LaTeX), a paragraph that is only a link a LinkNode,
// a thematic break a BreakNode; any other block is shown as its text.
package app.markdown

import org.commonmark.node.CustomBlock
import org.commonmark.node.FencedCodeBlock
import org.commonmark.node.IndentedCodeBlock
import org.commonmark.node.Link
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.ThematicBreak
import org.commonmark.parser.Parser
import org.commonmark.parser.block.BlockParserFactory
import org.commonmark.renderer.text.TextContentRenderer

class TextNode(val text: CharSequence)

class CodeNode(val code: CharSequence, val language: String?)

class ImageNode(val text: String)

class LinkNode(val content: String)

object BreakNode

/** Inline elements: a link and where it points, and a value shown as a chip. */
class LinkElement(val destination: Any)

class UrlDestination(val url: String?)

class InlineElement(val value: String)

/** A custom block that holds LaTeX source. */
interface MathText {
    val text: CharSequence
}

/** The blocks of [markdown], with the custom block parsers [factories]. */
fun parseMarkdown(markdown: String, factories: List<BlockParserFactory>): List<MarkdownNode> {
    val document = Parser.builder().apply { factories.forEach(::customBlockParserFactory) }.build().parse(markdown)
    val text = TextContentRenderer.builder().build()
    val nodes = ArrayList<MarkdownNode>()
    var node: Node? = document.firstChild
    while (node != null) {
        val block: Any? = when (node) {
            is IndentedCodeBlock -> TextNode(node.literal)
            is FencedCodeBlock -> CodeNode(node.literal, node.info.ifBlank { null })
            is CustomBlock -> (node as? MathText)?.let { ImageNode(it.text.toString()) }
            is ThematicBreak -> BreakNode
            is Paragraph -> (node.firstChild as? Link)?.takeIf { it.next == null }?.let { LinkNode(it.destination) }
            else -> null
        }
        nodes += MarkdownNode(text.render(node).trim(), block, source = node)
        node = node.next
    }
    return nodes
}
