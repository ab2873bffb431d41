package app.ui.markdown

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.richtext.RichLambda

/**
 * A code block's text in a monospace font, highlighted when [language] names one the highlighter knows (ignoring
 * case); otherwise plain: app.richtext.RichLambda's code text (index 3).
 */
@Composable
fun CodeBlockText(code: String, language: String?) {
    ProvideTextStyle(TextStyle(fontFamily = FontFamily.Monospace)) { RichLambda(3, code, language).invoke(null, currentComposer, 0) }
}
