// Stand-in for the image library's remote image composable (invented name), handing on to coil3's AsyncImage: an
// image that cannot be fetched shows a plain placeholder.
package imageloading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter

/** Shows [model]; [thumbnail], when given, while it loads. */
@Composable
fun RemoteImage(model: Any?, contentDescription: String?, modifier: Modifier, thumbnail: Any?, contentScale: ContentScale) {
    val placeholder = ColorPainter(Color(0xFF9E9EA6))
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = if (thumbnail != null) rememberAsyncImagePainter(thumbnail) else placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = contentScale,
    )
}
