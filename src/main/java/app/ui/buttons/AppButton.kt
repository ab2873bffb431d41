package app.ui.buttons

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A button look of the design system. */
sealed interface AppButtonStyle

enum class FilledButtonStyle : AppButtonStyle { Medium }

enum class TextButtonStyle : AppButtonStyle { Medium }

/** A button that shows [text]: filled, or text only. */
@Composable
fun AppButton(text: String, style: AppButtonStyle, onClick: () -> Unit, modifier: Modifier = Modifier) = when (style) {
    is FilledButtonStyle -> Button(onClick, modifier) { Text(text) }
    is TextButtonStyle -> TextButton(onClick, modifier) { Text(text) }
}
