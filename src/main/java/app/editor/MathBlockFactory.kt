package app.editor

import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

/** Starts a [ContentEditor] on a line that opens a display formula ("\[") and doesn't close it. */
class MathBlockFactory : AbstractBlockParserFactory() {
    override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
        val line = state.line.content
        val rest = line.subSequence(state.nextNonSpaceIndex, line.length).toString()
        if (!rest.startsWith("\\[") || rest.contains("\\]")) return BlockStart.none()
        return BlockStart.of(ContentEditor(rest)).atIndex(line.length)
    }
}
