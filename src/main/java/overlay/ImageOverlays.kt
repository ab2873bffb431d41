/*
 * Draws the focused image's action layer and two small text buttons for its menu and its video.
 * The action buttons and the label buttons share a translucent black rounded background with white
 * text, and their labels are fixed strings rather than resources.
 */
package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import feed.ImageAction

/**
 * The actions of the focused image ([visible]): download, share and its video (not while [isVideoBusy]); a tap
 * outside them dismisses it. [highlightColor] frames the image.
 */
@Composable
fun ImageActionsOverlay(
    visible: Boolean,
    showActions: Boolean,
    onAction: (ImageAction) -> Unit,
    onDismiss: () -> Unit,
    isVideoBusy: Boolean,
    label: String?,
    highlightColor: Color,
    background: Color,
) {
    // Nothing is drawn while the overlay is not visible, so no tap can reach onDismiss then.
    if (!visible) return
    // The whole layer is clickable, so a tap on its background or between the buttons dismisses
    // it. A tap on a button goes to that button instead.
    Box(
        Modifier.fillMaxSize().background(background).border(2.dp, highlightColor, RoundedCornerShape(8.dp)).clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // When showActions is false, the layer still shows its frame and still dismisses on tap.
        if (showActions) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                label?.let { Text(it, color = Color.White) }
                ActionButton("Download") { onAction(ImageAction.Download) }
                ActionButton("Share") { onAction(ImageAction.Share) }
                // The video action always sends false, and it is left out while a video is busy.
                if (!isVideoBusy) ActionButton("Video") { onAction(ImageAction.Video(false)) }
            }
        }
    }
}

@Composable
private fun ActionButton(text: String, onClick: () -> Unit) =
    TextButton(onClick, Modifier.background(Color(0xCC000000), RoundedCornerShape(16.dp))) { Text(text, color = Color.White) }

/** The image's menu. */
@Composable
fun ImageMenuButton(onClick: () -> Unit, modifier: Modifier) = LabelButton("Menu", onClick, modifier)

/** Plays the image's video, or asks for one. */
@Composable
fun PlayVideoButton(onClick: () -> Unit, modifier: Modifier) = LabelButton("Play", onClick, modifier)

/**
 * The background is applied before clickable and the padding after it, so the whole padded pill
 * takes the tap.
 */
@Composable
private fun LabelButton(text: String, onClick: () -> Unit, modifier: Modifier) =
    Text(
        text,
        modifier.background(Color(0xCC000000), RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color.White,
    )
