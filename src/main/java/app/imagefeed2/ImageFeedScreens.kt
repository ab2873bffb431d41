/*
 * Two composable screens. LikedMediaContent turns the component's liked posts into feed items,
 * pairing each with its video generation state. It lays them out two to a row, adds action buttons
 * for the image whose feedback sheet is open, and plays a ready video on top.
 * CameraRollGateContent reads the gate state and the camera roll assets. It offers the permission
 * and Continue buttons and shows the assets three to a row; tapping one sends it to the view model
 * as the picked photo.
 */
package app.imagefeed2

import ai.grok.image.ui.internal.ImageItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items as gridItems
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.chat3.ImageWithPrompt
import app.effects.ImageFeedComponent2
import app.imagefeed.OnImageActionClicked
import app.imagefeed.OnImageClicked
import app.imagefeed.model.ImageFeedItem
import app.model.MediaKey
import feed.ImageAction
import feedmodel.GateActionContinuePressed
import feedmodel.GateActionPhotoAssetPressed
import feedlayout.FeedLayouts
import imageloading.RemoteImage
import video.VideoReady
import seed.SeedInfo

/**
 * The liked-media gallery: the liked images, two a row, each with the status of the video made from it; an image's menu
 * opens its sheet of actions (download, share, video); a ready video plays over the gallery.
 */
@Composable
fun LikedMediaContent(component: ImageFeedComponent2, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    // Generation states are keyed by post id; a new emission recomposes the screen and refreshes
    // every item's video status.
    val videos by component.downloadController.generationStates.collectAsState()
    // The item whose video is shown over the gallery; null hides the player, and it survives
    // recomposition.
    var playing by remember { mutableStateOf<ImageFeedItem?>(null) }
    // A result that isn't outcome.Success (still loading or failed) gives an empty gallery, and
    // entries other than grok_api.MediaPost are dropped.
    val posts = ((state.likedMediaPostsResult as? outcome.Success)?.value).orEmpty().filterIsInstance<grok_api.MediaPost>()
    // The items are rebuilt on each recomposition; the post id serves as media key and seed id,
    // and the prompt fills both prompt fields.
    val items = posts.map { post ->
        ImageFeedItem(
            MediaKey(post.id), ImageWithPrompt(SeedInfo("", post.id, post.mediaUrl.orEmpty()), post.prompt, post.prompt, false, null), 1f,
            videoStatus = videos.generations[post.id]?.let(imagefeed.ImageFeedState::videoStatus),
        )
    }
    // Finds the item by comparing its image with the one given. A Video action on an item whose
    // status is VideoReady plays it here instead of reaching the component; any other action is
    // forwarded, but only for a non-null image.
    fun onAction(image: ImageWithPrompt?, action: ImageAction) {
        val item = items.firstOrNull { it.image == image }
        // With no matching item, the status check fails, so the action falls through to being
        // forwarded.
        if (action is ImageAction.Video && item?.videoStatus is VideoReady) playing = item
        else if (image != null) component.onEvent(OnImageActionClicked(image, action, null))
    }
    // A Box, so the playing video drawn last sits over the gallery column.
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Text("Liked", Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
            // Weight 1 gives the list the height left over by the title and the sheet row.
            LazyColumn(Modifier.weight(1f)) {
                // chunked(2) makes the rows: five items give rows of 2, 2 and 1.
                items(items.chunked(2)) { row ->
                    Row(Modifier.padding(horizontal = 8.dp)) {
                        row.forEach { item -> ImageItem(item, { component.onEvent(OnImageClicked(it)) }, ::onAction, null, {}, Modifier.weight(1f)) }
                        // A lone last item keeps half the width because this spacer takes the
                        // other half.
                        if (row.size == 1) Spacer(Modifier.weight(1f))
                    }
                }
            }
            // The feedback sheet of the image whose menu was opened: its actions, and closing it.
            val sheet = state.feedbackSheetState
            // The sheet is matched to an item by post id; with no sheet, or an id outside the
            // liked items, no button row shows.
            val image = items.firstOrNull { it.mediaKey.value == sheet?.imageId }?.image
            if (image != null) {
                Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each button goes through onAction, so Video here also plays a ready video
                    // instead of forwarding it.
                    TextButton({ onAction(image, ImageAction.Download) }) { Text("Download") }
                    TextButton({ onAction(image, ImageAction.Share) }) { Text("Share") }
                    TextButton({ onAction(image, ImageAction.Video(false)) }) { Text("Video") }
                    TextButton({ onAction(image, ImageAction.Dismiss) }) { Text("Close") }
                }
            }
        }
        // Closing the player clears playing, which removes the overlay.
        playing?.let { item -> FeedLayouts.PlayingVideo(item) { playing = null } }
    }
}

/**
 * The camera roll gate: what it asks for, the permission's state, its Continue and permission buttons, and once allowed
 * the device's photos, three a row: the one pressed is picked.
 */
@Composable
fun CameraRollGateContent(viewModel: ImageFeedViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    val photos by viewModel.cameraRollSource.assets.collectAsState()
    Column(modifier.fillMaxSize().background(Color.White).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Start from one of your photos", style = MaterialTheme.typography.titleLarge)
        // The denied text shows only when the gate's conditions were denied and the permission
        // isn't known to be granted; a null value counts as not granted.
        Text(if (state.cameraRoll.conditionsDenied && state.cameraRoll.value?.isGranted != true) "Access to your photos was denied." else "Allow access to your photos to pick one.")
        Button({ viewModel.askForPhotos() }) { Text("Allow access") }
        Button({ viewModel.onAction(GateActionContinuePressed) }) { Text("Continue") }
        // Three fixed columns fill the height under the buttons.
        LazyVerticalGrid(GridCells.Fixed(3), Modifier.weight(1f)) {
            gridItems(photos) { photo ->
                val pick = Modifier.aspectRatio(1f).padding(2.dp).clickable { viewModel.onAction(GateActionPhotoAssetPressed(photo)) }
                RemoteImage(photo.uri, "Photo", pick, null, ContentScale.Crop)
            }
        }
    }
}
