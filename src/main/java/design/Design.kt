package design

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The colours the image feed's grid draws with. */
object AppColors {
    val VideoProgress = Color(0xFF4C8DF6)
    val PendingIcon = Color(0xFFF5A623)
    val Scrim = Color(0xFF000000)
}

enum class ColorMode { LIGHT, DARK }

/** The colour mode a screen asks for; none means the system's. */
val LocalColorMode = staticCompositionLocalOf<ColorMode?> { null }

/** What an image shares with the same image on the next screen, when a shared transition runs. */
interface SharedElementScope {
    interface SharedContentState

    fun Modifier.sharedElement(state: SharedContentState): Modifier

    @Composable
    fun rememberSharedContentState(key: Any): SharedContentState
}
