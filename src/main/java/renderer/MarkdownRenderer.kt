package renderer

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.chat3.ChatMessage
import app.compose.endRestart
import app.markdown.parseMarkdown
import app.ui.screens.ComposeWrapper
import composable.compose
import rendering.RenderContext
import app.markdown.MarkdownNode
import app.richtext.RichTextBuilder
import app.ui2.appendNodeToRichText

/** app/ui2/MarkdownRenderer.kt's functions as the decompiled node renderer calls them, and a titled markdown text (ComposeWrapper case 18). */
object MarkdownRenderer {
    /** Appends [node] to [builder] as a chip where it is one; else [defaultContent] appends it. */
    @JvmStatic
    fun render(message: ChatMessage?, sendEvent: Function1<*, *>, node: MarkdownNode, builder: RichTextBuilder, defaultContent: of.a_2): Int? =
        message.appendNodeToRichText(sendEvent, node, builder) { defaultContent.invoke() as? Int }

    /** [title] over [markdown]'s blocks in [style]; recomposed by ComposeWrapper case 18. */
    @JvmStatic
    fun MarkdownText(context: RenderContext, title: String, markdown: String, modifier: Modifier, style: TextStyle, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1609544930)
        compose(restart) {
            Column(modifier) {
                Text(title)
                parseMarkdown(markdown, emptyList()).forEach { Text(it.text, style = style) }
            }
        }
        endRestart(restart, ComposeWrapper(context, title, markdown, style, modifier, changed, 18))
    }
}
