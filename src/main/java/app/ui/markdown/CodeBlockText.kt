package app.ui.markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import highlights.CodeLanguage
import highlights.highlight

/**
 * A code block's text, highlighted when [language] names one the highlighter knows (ignoring case); otherwise plain.
 * Colours are drawn opaque.
 */
@Composable
fun CodeBlockText(code: String, language: String?) {
    val text = remember(code, language) {
        val syntax = language?.let { name -> CodeLanguage.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } }
        val builder = AnnotatedString.Builder(code)
        for (highlight in syntax?.let { highlight(code, it) }.orEmpty()) {
            val style = SpanStyle(Color(highlight.rgb or 0xff000000.toInt()), fontWeight = if (highlight.bold) FontWeight.Bold else null)
            builder.addStyle(style, highlight.start, highlight.end)
        }
        builder.toAnnotatedString()
    }
    Text(text, style = TextStyle(fontFamily = FontFamily.Monospace))
}
