package app.node

import app.markdown.MathText
import org.commonmark.node.CustomBlock

/** A display formula's LaTeX source, from its opening line to the line that closes it. */
class MathBlock(content: String) : CustomBlock(), MathText {
    override val text = StringBuilder(content)
}
