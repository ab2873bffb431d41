// Stand-in for the rich-text library's string builder and inline content under invented names: text with inline
// composables, each shown in the space its placeholder keeps.
package app.richtext

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder

/** [content] in the space of [placeholder]; [verticalAlign] is a PlaceholderVerticalAlign's index. */
class InlineContent(val placeholder: Placeholder, val verticalAlign: Int, val content: @Composable () -> Unit)

class RichTextBuilder {
    val text = AnnotatedString.Builder()
    val inlineContents = LinkedHashMap<String, InlineTextContent>()

    fun append(value: String) = text.append(value)

    /** Puts [content] here; [alternateText] stands for it where the text is read as text. */
    fun appendInlineContent(alternateText: String, content: InlineContent) {
        val id = "inline:${inlineContents.size}"
        text.appendInlineContent(id, alternateText)
        inlineContents[id] = InlineTextContent(content.placeholder) { content.content() }
    }
}
