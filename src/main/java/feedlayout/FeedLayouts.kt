/*
 * Lays out the image feed and its video overlay. feedGrid keeps two pieces of composition state:
 * the image whose menu is open, and the item whose video plays. Its onAction helper turns menu
 * actions into events or state changes. PlayingVideo draws over the grid while playing is set, and
 * futureOf wraps a resolver in a CompletableFuture.
 */
package feedlayout

import ai.grok.image.ui.internal.ImageItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.chat3.ImageWithPrompt
import app.imagefeed.ImageClicked
import app.imagefeed.LightboxAnimateClicked
import app.imagefeed.LightboxShareClicked
import app.imagefeed.model.ImageFeedItem
import app.lightbox.ImageWithPromptEvent
import app.video.player.VideoPlayerContent
import app.model.FeedGroup
import composable.compose
import composable.content
import feed.ImageAction
import runtime.ComposerImpl
import video.VideoReady

object FeedLayouts {
    /**
     * The feed: [topBar] above the groups of the loaded feed, each group's prompt over its images, two a row. An
     * image's click goes to [onEvent]; its menu shows its download, share and video actions, which go to [onEvent] as
     * the feed's events; a ready video plays over the feed.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun feedGrid(
        screenScope: theme.ScreenScope, feed: imagefeed.FeedData, onEvent: Function1<Any?, Any?>, modifier: Modifier, topBar: Any,
        listState: LazyListState, contentPadding: layout.FixedPadding, focusedPostId: String?, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // At most one menu is open in the whole feed, since a single state holds it; null means
        // none is open.
        var menuImage by remember { mutableStateOf<ImageWithPrompt?>(null) }
        var playing by remember { mutableStateOf<ImageFeedItem?>(null) }
        // A null image ignores the action entirely and leaves any open menu as it is.
        fun onAction(item: ImageFeedItem, image: ImageWithPrompt?, action: ImageAction) {
            if (image == null) return
            // Every other action first closes the open menu; Menu then reopens it on this image,
            // so opening another image's menu replaces the old one.
            menuImage = null
            when (action) {
                ImageAction.Menu -> menuImage = image
                // The file name is the image id plus .png; for example, id a1 gives a1.png.
                ImageAction.Download -> onEvent(ImageWithPromptEvent(image.url, image.prompt, "${image.id}.png", "image/png"))
                ImageAction.Share -> onEvent(LightboxShareClicked(image))
                is ImageAction.Video -> if (item.videoStatus is VideoReady) playing = item else if (!action.isBusy) onEvent(LightboxAnimateClicked(image, null))
                ImageAction.Dismiss -> Unit
            }
        }
        Box(modifier) {
            Column(Modifier) {
                content(topBar)()
                // Only a Success result holding a list yields groups, so loading or failure leaves
                // just the top bar. The cast does not check the element type.
                val groups = ((feed.result as? results.Success)?.data as? List<FeedGroup>).orEmpty()
                LazyColumn(state = listState, contentPadding = contentPadding) {
                    groups.forEach { group ->
                        item(key = group.id.toString()) {
                            // The header uses the group's prompt, falls back to its image group's
                            // prompt, and then to an empty string.
                            Text(group.prompt?.text ?: group.imageGroup?.prompt.orEmpty(), Modifier.padding(8.dp), style = MaterialTheme.typography.titleSmall)
                        }
                        // Images go two to a row, so five images give rows of 2, 2 and 1. Row keys
                        // add the index to the group id, so they differ from the header's key.
                        itemsIndexed(group.images.chunked(2), key = { index, _ -> "${group.id}/$index" }) { _, row ->
                            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                                row.forEach { item ->
                                    ImageItem(item, { onEvent(ImageClicked(it)) }, { image, action -> onAction(item, image, action) }, menuImage, { menuImage = it }, Modifier.weight(1f))
                                }
                                // A lone image in a row gets an equal spacer, so it keeps half the
                                // width instead of stretching.
                                if (row.size == 1) Spacer(Modifier.weight(1f))
                            }
                        }
                    }
                }
            }
            // Drawn after the column in the same Box, so the video covers the feed; closing it
            // clears playing.
            playing?.let { item -> PlayingVideo(item) { playing = null } }
        }
    }

    /** The ready video of [item], playing over the screen; a tap closes it. */
    @Composable
    fun PlayingVideo(item: ImageFeedItem, onClose: () -> Unit) {
        val locator = injection.Injection.appGraph(currentComposer) as appcore.ServiceLocatorImpl
        // The player comes from the app's service locator and is remembered for as long as this
        // overlay stays in the composition.
        val player = remember { locator.videoPlayerFactory.get() as VideoPlayerContent }
        // The whole black backdrop is clickable, so a tap anywhere closes the video.
        Box(Modifier.fillMaxSize().background(Color.Black).clickable(onClick = onClose), contentAlignment = Alignment.Center) {
            // Expects a VideoReady status, since onAction sets playing only then. 0.6666667 is
            // width over height, so a player 300 dp wide is 450 dp tall.
            player.showVideo((item.videoStatus as VideoReady).url, null, item.image?.prompt, Modifier.fillMaxWidth().aspectRatio(0.6666667f), locator.videoPlaybackController, ComposerImpl.wrap(currentComposer), 0)
        }
    }

    /** A future completed by [resolver] (Guava's CallbackToFutureAdapter.getFuture). */
    @JvmStatic
    fun futureOf(resolver: futures.DeferredResolver): listenable.ListenableResult =
        java.util.concurrent.CompletableFuture<Any?>().also { resolver(it) }
}
