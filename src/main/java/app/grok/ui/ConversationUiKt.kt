package app.grok.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import composable.compose
import input.InputState
import tabs.TabsModel
import viewmodel.ChatViewModel

/** The conversation UI's theme values and composables. */
object ConversationUiKt {
    class Typography(val titleStyle: TextStyle, val captionStyle: TextStyle)

    /** Colours as packed Compose colour values. */
    class Colors(val secondaryColor: Long)

    /** The theme's surface and primary colours as packed Compose colour values. */
    class ColorSet(@JvmField val surface: Long, @JvmField val primary: Long)

    @JvmStatic
    fun currentColors(composer: Composer): ColorSet {
        var colors: ColorSet? = null
        compose(composer) { colors = ColorSet(MaterialTheme.colorScheme.surface.value.toLong(), MaterialTheme.colorScheme.primary.value.toLong()) }
        return colors!!
    }

    @JvmStatic
    fun typography(composer: Composer): Typography {
        var typography: Typography? = null
        compose(composer) { typography = Typography(MaterialTheme.typography.titleMedium, MaterialTheme.typography.bodySmall) }
        return typography!!
    }

    @JvmStatic
    fun colors(composer: Composer): Colors {
        var colors: Colors? = null
        compose(composer) { colors = Colors(MaterialTheme.colorScheme.secondary.value.toLong()) }
        return colors!!
    }

    @JvmStatic
    fun conversationPanel(changed: Int, input: InputState, composer: Composer, modifier: Modifier?, viewModel: ChatViewModel) {
    }

    @JvmStatic
    fun conversationScreen(tabs: TabsModel, viewModel: ChatViewModel, modifier: Modifier, composer: Composer, changed: Int) {
    }

    @JvmStatic
    fun conversationOverlay(tabs: TabsModel, modifier: Modifier, composer: Composer, changed: Int) {
    }
}
