package settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** How the app is displayed: following the theme, or lights out whatever the theme. */
interface DisplayMode

object StandardMode : DisplayMode

object LightsOutMode : DisplayMode

/** The settings screen's host: its title, shown on the theme's background. */
class SettingsHost(val title: String) {
    @Composable
    fun Content(lightsOut: Boolean) {
        Surface(color = MaterialTheme.colorScheme.background) { Text(title) }
    }
}
