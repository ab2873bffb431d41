package app.icons

import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composable.compose

/** A colour swatch: a square of the colour beside its label. */
object ColorSwatch {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun renderColorBox(label: Any?, color: Long, composer: Composer, changed: Int) = compose(composer) {
        Row {
            Box(Modifier.size(24.dp).background(Color(color.toULong())))
            Text(label?.toString() ?: "")
        }
    }
}

/**
 * The icon of a text-toolbar action, from a Drawable or a RemoteAction's Icon. Android drawables don't draw on this
 * host's Compose canvas: each shows as a 24dp placeholder square.
 */
object IconRenderer {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun renderDrawable(drawable: Drawable, composer: Composer, changed: Int) = placeholder(composer)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun renderRemoteIcon(icon: Icon, composer: Composer, changed: Int) = placeholder(composer)

    private fun placeholder(composer: Composer) = compose(composer) { Box(Modifier.size(24.dp).background(Color.Gray)) }
}
