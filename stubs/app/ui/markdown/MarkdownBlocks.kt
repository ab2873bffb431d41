// Stand-in for the rich-text library's scope and block container under invented names.
package app.ui.markdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

typealias MarkdownReceiver = app.markdown.MarkdownScope

/** A block of the scope, padded; [wordWrap] false lets a long line run on. */
@Composable
fun MarkdownBlockContainer(receiver: MarkdownReceiver, wordWrap: Boolean, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().padding(8.dp)) { content() }
}
