/*
 * Gathers the lines of a math block into the MathBlock's text, putting a newline before each line,
 * until a line containing a closing "\]". e() adds one more newline, and f() returns the block.
 */
package app.editor

import Sg.h_2
import app.node.MathBlock
import org.commonmark.node.CustomBlock

class ContentEditor(content: String) : Yg.a_2() {
    val document: MathBlock
    init {
        document = MathBlock(content)
    }
    override fun j(item: h_2): Sg.a_2 {
        val raw = item.a.a.toString()
        // A closing "\]" ends the block; only the text up to and including it is kept.
        val i = raw.indexOf("\\]")

        // For example, the line "x+1\] rest" has i = 3, so "x+1\]" (substring up to i + 2) is
        // appended and " rest" is dropped.
        return if (i >= 0) {
            val builder = document.text
            builder.append('\n')
                .append(raw.substring(0, i + 2))
            Sg.a_2(-1, -1, true)
        } else {
            document.text
                .append('\n')
                .append(raw)

            Sg.a_2.a(item.c)
        }
    }

    override fun e() {
        document.text.append('\n')
    }

    override fun f(): CustomBlock = document

    private companion object
}
