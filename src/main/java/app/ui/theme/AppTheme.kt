package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import composable.compose

/** The app theme's colours as the screens read them, as packed Compose colour values. */
object AppTheme {
    class Colors(val textColor: Long, val backgroundColor: Long, val borderColor: Long)

    fun colors(composer: Composer): Colors {
        var colors = Colors(0, 0, 0)
        compose(composer) {
            val scheme = MaterialTheme.colorScheme
            colors = Colors(scheme.onSurface.value.toLong(), scheme.surface.value.toLong(), scheme.outline.value.toLong())
        }
        return colors
    }
}
