package app.node

import app.markdown.MathText

/** A display formula's LaTeX source, from its opening line to the line that closes it. */
class MathBlock(content: String) : Vg.a_2(), MathText {
    override val text = StringBuilder(content)
}
