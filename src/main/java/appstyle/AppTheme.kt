package appstyle

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.SpanStyle
import composable.compose

/** The app's colours (packed) and text styles as the chat reads them from the composition. */
object AppTheme {
    class Colors(val muted: Long)

    class Typography(val caption: Style)

    /** A text style's span part. */
    class Style(val spanStyle: SpanStyle)

    @JvmStatic
    fun colors(composer: Composer): Colors {
        var colors: Colors? = null
        compose(composer) { colors = Colors(MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()) }
        return colors!!
    }

    @JvmStatic
    fun typography(composer: Composer): Typography {
        var typography: Typography? = null
        compose(composer) { typography = Typography(Style(MaterialTheme.typography.labelSmall.toSpanStyle())) }
        return typography!!
    }
}
