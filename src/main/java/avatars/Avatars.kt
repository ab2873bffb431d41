/*
 * Draws a circular avatar into the given composer. While no image is shown, a primaryContainer
 * circle stands in.
 */
package avatars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import composable.compose

object AvatarSizes {
    /**
     * A size in dp, because image applies its size argument with .dp.
     */
    @JvmField val large: Float = 72f
}

/** The user's avatar: the image at its URL in a circle, on a plain circle while it loads or when there is none. */
object Avatars {
    /**
     * Only url, description and size are read. The other positional arguments, along with changed
     * and defaults, are ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun image(
        url: String, description: String, p2: Any?, p3: Any?, p4: Any?, size: Float, p6: Any?, p7: Float, p8: Boolean, p9: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Clipping comes before the background so the placeholder is round. The description sits
        // on the outer box, so it is present whether or not the image loads.
        val modifier = Modifier.size(size.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer, CircleShape).semantics { contentDescription = description }
        // An empty URL skips AsyncImage entirely and leaves only the coloured circle.
        Box(modifier) { if (url.isNotEmpty()) AsyncImage(url, description, Modifier.size(size.dp)) }
    }
}
