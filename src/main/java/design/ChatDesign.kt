/*
 * Holds the chat list's setting, its theme types and the static composition locals that hand them
 * down the tree.
 */
package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat3.ListConfig
import textstyle.MessageTextStyle
import theme.ThemeConfig

/** The chat list's setting: its conversation and how it draws its items. */
class ChatListScope(val conversationId: String, val listConfig: ListConfig, val textStyle: MessageTextStyle)

/** The chat's colours. */
class ChatTheme(val palette: Palette) {
    class Palette(val surface: ColorToken)
    class ColorToken(val color: Color)
}

class ChatThemeFactory {
    /**
     * Any config yields the same theme, with a white surface.
     */
    fun create(config: ThemeConfig) = ChatTheme(ChatTheme.Palette(ChatTheme.ColorToken(Color.White)))
}

object ChatDimens {
    val outerPadding = 16.dp
    val innerPadding = 8.dp
}

/**
 * When nothing is provided, these two read null; the factory local instead builds a fresh
 * ChatThemeFactory.
 */
val LocalThemeConfig = staticCompositionLocalOf<ThemeConfig?> { null }
val LocalChatTheme = staticCompositionLocalOf<ChatTheme?> { null }
val LocalChatThemeFactory = staticCompositionLocalOf { ChatThemeFactory() }
