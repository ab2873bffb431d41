package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import composable.compose

/** The chat's text styles: labels, secondary labels and button texts. */
class ChatTextStyles(val label: TextStyle, val secondaryLabel: TextStyle, val buttonText: TextStyle)

/** Makes the chat's text styles for a mode: lights out draws light text. */
class ChatTextStylesFactory {
    fun create(mode: CodeMode, composer: Composer): ChatTextStyles {
        var typography: androidx.compose.material3.Typography? = null
        compose(composer) { typography = MaterialTheme.typography }
        val text = if (mode == CodeMode.LIGHTS_OUT) Color.White else Color.Black
        val type = typography!!
        return ChatTextStyles(
            type.labelLarge.copy(color = text),
            type.labelMedium.copy(color = text.copy(alpha = 0.6f)),
            type.labelLarge.copy(color = text),
        )
    }
}

object ChatTextStyleLocals {
    /** Styles a screen provides; none makes them from [localFactory] for the mode. */
    val localStyles = staticCompositionLocalOf<ChatTextStyles?> { null }
    val localFactory = staticCompositionLocalOf { ChatTextStylesFactory() }
}
