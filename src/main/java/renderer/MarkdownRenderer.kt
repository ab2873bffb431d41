package renderer

import app.chat3.ChatMessage
import app.markdown.MarkdownNode
import app.richtext.RichTextBuilder
import app.ui2.appendNodeToRichText

/** app/ui2/MarkdownRenderer.kt's functions as the decompiled node renderer calls them. */
object MarkdownRenderer {
    /** Appends [node] to [builder] as a chip where it is one; else [defaultContent] appends it. */
    @JvmStatic
    fun render(message: ChatMessage?, sendEvent: Function1<*, *>, node: MarkdownNode, builder: RichTextBuilder, defaultContent: of.a_2): Int? =
        message.appendNodeToRichText(sendEvent, node, builder) { defaultContent.invoke() as? Int }
}
