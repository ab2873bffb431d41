package app.imagefeed2

import ai.grok.image.ui.internal.ImageItem
import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat3.ImageWithPrompt
import app.effects.ImageFeedComponent2
import app.imagefeed.OnImageActionClicked
import app.imagefeed.OnImageClicked
import app.imagefeed.model.ImageFeedItem
import app.model.MediaKey
import feed.ImageAction
import feedmodel.GateActionContinuePressed
import feedmodel.GateActionPermissionRequest
import seed.SeedInfo

/** The liked-media gallery: the liked images, two a row; an image's menu opens its sheet of actions (download, share, video). */
@Composable
fun LikedMediaContent(component: ImageFeedComponent2, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    val posts = ((state.likedMediaPostsResult as? outcome.Success)?.value).orEmpty().filterIsInstance<grok_api.MediaPost>()
    val items = posts.map { post ->
        ImageFeedItem(MediaKey(post.id), ImageWithPrompt(SeedInfo("", post.id, post.mediaUrl.orEmpty()), post.prompt, post.prompt, false, null), 1f)
    }
    fun onAction(image: ImageWithPrompt?, action: ImageAction) {
        if (image != null) component.onEvent(OnImageActionClicked(image, action, null))
    }
    Column(modifier.fillMaxSize().background(Color.White)) {
        Text("Liked", Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        LazyColumn(Modifier.weight(1f)) {
            items(items.chunked(2)) { row ->
                Row(Modifier.padding(horizontal = 8.dp)) {
                    row.forEach { item -> ImageItem(item, { component.onEvent(OnImageClicked(it)) }, ::onAction, null, {}, Modifier.weight(1f)) }
                    if (row.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
        // The feedback sheet of the image whose menu was opened: its actions, and closing it.
        val sheet = state.feedbackSheetState
        val image = items.firstOrNull { it.mediaKey.value == sheet?.imageId }?.image
        if (image != null) {
            Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton({ onAction(image, ImageAction.Download) }) { Text("Download") }
                TextButton({ onAction(image, ImageAction.Share) }) { Text("Share") }
                TextButton({ onAction(image, ImageAction.Video(false)) }) { Text("Video") }
                TextButton({ onAction(image, ImageAction.Dismiss) }) { Text("Close") }
            }
        }
    }
}

/** The camera roll gate: what it asks for, the permission's state, and its Continue and permission buttons. */
@Composable
fun CameraRollGateContent(viewModel: ImageFeedViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    Column(modifier.fillMaxSize().background(Color.White).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Start from one of your photos", style = MaterialTheme.typography.titleLarge)
        Text(if (state.cameraRoll.conditionsDenied) "Access to your photos was denied." else "Allow access to your photos to pick one.")
        Button({ viewModel.onAction(GateActionPermissionRequest) }) { Text("Allow access") }
        Button({ viewModel.onAction(GateActionContinuePressed) }) { Text("Continue") }
    }
}
