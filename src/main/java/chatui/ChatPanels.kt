package chatui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import chat.ChatController
import chat.ChatOptions
import chat.Destination
import chat.PickerKind
import composable.compose
import designsystem.Theme
import designsystem.ThemeColors
import host.ScreenHost
import state.ScreenState
import ui.ScreenModel

/** What the chat screen shows: where it is. */
data class ChatUiState(val screen: ChatScreen)

data class ChatScreen(val destination: Destination)

/** The chat panels' composables (app/chat2/ChatPanelContent). */
object ChatUi {
    @JvmStatic
    fun colors(composer: Composer): ThemeColors = Theme.colors(composer)

    /** The chat's content in [host]: its title, and the picker the prompts opened while the panel is active and the screen started. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun chatContent(
        host: ScreenHost, options: ChatOptions, controller: ChatController, picker: PickerKind, modifier: Modifier?, active: Boolean,
        started: Boolean, composer: Composer, changed: Int,
    ) = compose(composer) {
        Column(modifier ?: Modifier) {
            Text(host.title)
            if (active && started) Text(picker.name)
        }
    }

    /** The chat screen inside [padding]: the screen's title and subtitle over the model's lines. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun chatScreen(
        model: ScreenModel, state: ScreenState, padding: PaddingValues, host: ScreenHost, modifier: Modifier?, composer: Composer, changed: Int,
    ) = compose(composer) {
        Column((modifier ?: Modifier).padding(padding)) {
            Text(state.title)
            state.subtitle?.let { Text(it) }
            model.lines.forEach { Text(it) }
        }
    }
}
