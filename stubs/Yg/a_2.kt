// Stand-in for org.commonmark's AbstractBlockParser under an obfuscated name: j continues the block on a line, e
// closes it, f is the block.
package Yg

import org.commonmark.node.Block
import org.commonmark.node.CustomBlock
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.ParserState

abstract class a_2 : AbstractBlockParser() {
    abstract fun j(item: Sg.h_2): Sg.a_2

    open fun e() {}

    abstract fun f(): CustomBlock

    override fun tryContinue(parserState: ParserState): BlockContinue = j(Sg.h_2(parserState))

    override fun closeBlock() = e()

    override fun getBlock(): Block = f()
}
