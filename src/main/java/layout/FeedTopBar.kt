/*
 * Draws the feed's top bar as one row: a connection indicator fed with the realtime status from
 * the screen state, followed by thumbnails of the latest liked images when there are any. A tap
 * anywhere on the thumbnails sends a single LikedImagesClicked event through onEvent.
 */
package layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.chat.ui.AbstractComposeDecoder
import app.imagefeed.LikedImagesClicked
import composable.compose
import imageloading.RemoteImage

/**
 * The image feed list's top bar (kind 22): the connection indicator, with the realtime channel's status, and the latest
 * liked images, whose tap opens the liked-media gallery.
 */
class FeedTopBar(val kind: Int, private val state: imagefeed.ImageFeedState, private val onEvent: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The indicator is drawn for every status; the current composer is wrapped before
                // it is handed over.
                AbstractComposeDecoder.connectionIndicator(state.connection, runtime.ComposerImpl.wrap(currentComposer), 0)
                // With an empty list, no thumbnail row is drawn at all, so nothing can send the
                // liked-images event.
                if (state.likedImageUrls.isNotEmpty()) {
                    // The click is set on the whole padded row, so a tap on any thumbnail or on
                    // the gap between them sends the same event.
                    Row(Modifier.padding(8.dp).clickable { onEvent(LikedImagesClicked) }) {
                        // Each url becomes a 32dp circle with cropped scaling. Every thumbnail has
                        // the same content description, and the order of the list is kept.
                        state.likedImageUrls.forEach { url -> RemoteImage(url, "Liked", Modifier.size(32.dp).clip(CircleShape), null, ContentScale.Crop) }
                    }
                }
            }
        }
        // The slot's result is Unit and is ignored.
        return Unit
    }
}
