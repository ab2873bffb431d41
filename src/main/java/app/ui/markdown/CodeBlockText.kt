package app.ui.markdown

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import dev.snipme.highlights.Highlights
import dev.snipme.highlights.model.BoldHighlight
import dev.snipme.highlights.model.ColorHighlight
import dev.snipme.highlights.model.SyntaxLanguage
import dev.snipme.highlights.model.SyntaxThemes

/**
 * A code block's text, highlighted in the darcula theme when [language] names one the highlighter knows (ignoring
 * case); otherwise plain. Colours are drawn opaque.
 */
@Composable
fun CodeBlockText(code: String, language: String?) {
    val dark = isSystemInDarkTheme()
    val text = remember(code, language, dark) {
        val syntax = language?.let { name -> SyntaxLanguage.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } }
        val builder = AnnotatedString.Builder(code)
        if (syntax != null) {
            val highlights = Highlights.Builder().code(code).language(syntax).theme(SyntaxThemes.darcula(dark)).build()
            for (highlight in highlights.getHighlights()) {
                val style = when (highlight) {
                    is ColorHighlight -> SpanStyle(color = Color(highlight.rgb or 0xff000000.toInt()))
                    is BoldHighlight -> SpanStyle(fontWeight = FontWeight.Bold)
                    else -> continue
                }
                builder.addStyle(style, highlight.location.start, highlight.location.end)
            }
        }
        builder.toAnnotatedString()
    }
    Text(text, style = TextStyle(fontFamily = FontFamily.Monospace))
}
