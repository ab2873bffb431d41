package panels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.schedule.ScheduleState
import appstate.ChatState
import composable.compose
import theme.CodeMode
import theme.ThemeKit
import upsell.UpsellContent

object PanelKit {
    /** The theme mode a panel uses when its screen gives none. */
    @JvmStatic
    fun defaultContext(composer: Composer): CodeMode = ThemeKit.systemMode(composer)

    /** A subscribed user's plan: its name and its lines, on the sheet background; nothing while it is not known. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun planDetails(
        scope: ChatState, content: UpsellContent?, padding: PaddingValues, backdrop: ScheduleState?, modifier: Modifier,
        composer: Composer, changed: Int,
    ) {
        val background = Color(ThemeKit.colors(composer).sheetBackground.toULong())
        compose(composer) {
            Column(modifier.padding(padding).background(background).padding(24.dp)) {
                if (content != null) {
                    Text(content.title)
                    content.details.forEach { Text(it) }
                }
            }
        }
    }
}
