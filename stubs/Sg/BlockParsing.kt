// Stand-ins for org.commonmark's block-parsing types under obfuscated names: h_2 is the parser's state (a the line,
// its a the text; c the index reached), a_2 how a block parser continues (BlockContinueImpl).
package Sg

import org.commonmark.internal.BlockContinueImpl
import org.commonmark.parser.block.ParserState

class h_2(state: ParserState) {
    class Line(@JvmField val a: CharSequence)

    @JvmField val a = Line(state.line.content)
    @JvmField val c = state.index
}

class a_2(newIndex: Int, newColumn: Int, finalize: Boolean) : BlockContinueImpl(newIndex, newColumn, finalize) {
    companion object {
        @JvmStatic
        fun a(index: Int) = a_2(index, -1, false)
    }
}
