/*
 * Draws one image tile of a feed: a palette placeholder, the remote image, a badge or video-status
 * control, an actions overlay and a menu button. Focus links the tiles. A long press requests
 * focus, onFocusChanged passes this image up through onFocusedImageChange, and the caller sends it
 * back as focusedImage. The returned value then dims every other tile and opens the actions
 * overlay on this one. Dismissing the overlay clears both the caller's state and the focus
 * manager's focus.
 */
package ai.grok.image.ui.internal

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.android.gms.internal.play_billing.r0_2
import components.AppIcon
import design.AppColors
import design.LocalColorMode
import design.SharedElementScope
import feed.ImageAction
import feed.ImageFeedItem
import icons.IconResource
import imageloading.RemoteImage
import media.GeneratedImage
import overlay.ImageActionsOverlay
import overlay.ImageMenuButton
import overlay.PlayVideoButton
import palette.LocalPalette
import palette.LocalPaletteFactory
import progress.CircularVideoProgress
import prompt.ImageWithPrompt
import shapes.LocalAppShapes
import system.currentColorMode
import video.VideoGenerating
import video.VideoPending
import video.VideoReady
import video.VideoStatus

/**
 * Used as the inset padding for the menu button, play button and video progress ring, not as a
 * clip radius.
 */
val cornerRadius: Dp = 8.dp
val itemSize: Dp = 180.dp

@Composable
fun ImageItem(
    imageItem: ImageFeedItem,
    onImageClicked: (ImageFeedItem) -> Unit,
    onImageActionClicked: (ImageWithPrompt?, ImageAction) -> Unit,
    focusedImage: GeneratedImage?,
    onFocusedImageChange: (GeneratedImage?) -> Unit,
    modifier: Modifier,
    sharedElementScope: SharedElementScope? = null
) {
    val shape = LocalAppShapes.current.image
    // Tile opacity follows load progress offset by 0.4, so at progress 0 the tile draws at 0.4 and
    // it reaches 1.0 at progress 0.6.
    val progressAlpha by animateFloatAsState(
        targetValue = imageItem.progress + 0.4f,
        label = "ImageProgressAlpha"
    )
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Reaches 0.3 whenever any tile is focused and fades back to 0 when focus is cleared; the
    // value is read here so the draw lambda uses the animated value of each recomposition.
    val dimAlpha = animateFloatAsState(
        targetValue = if (focusedImage != null) 0.3f else 0f,
        label = "dimAlpha"
    ).value
    // Set by the highlight element's callback and handed to ImageActionsOverlay, so the overlay
    // matches the highlight color.
    val highlightColor = remember { mutableStateOf(Color.Transparent) }
    val image = imageItem.image

    // State backing the focus highlight drawn around the focused item
    val isFocused = remember { mutableStateOf(false) }
    // Lifts the focused tile above its neighbours so its enlarged highlight is not covered by
    // adjacent tiles.
    val focusZIndex = remember { derivedStateOf { if (isFocused.value) 1f else 0f } }
    val coordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val highlightRadius = with(LocalDensity.current) { 16.dp.toPx() }

    // The dim pass is first in the chain and draws after drawContent, so the scrim lies over
    // everything the rest of the chain renders, including the padding.
    val itemModifier = modifier
        .drawWithContent {
            drawContent()
            // Dims every item except the focused one
            if (focusedImage != null && focusedImage != image) drawDimOverlay(dimAlpha)
        }
        .padding(1.dp)
        .onFocusChanged { if (it.isFocused) onFocusedImageChange(image) }
        .onGloballyPositioned { coordinates.value = it }
        .then(
            FocusHighlightElement(
                0.95f,
                1.08f,
                isFocused,
                highlightRadius,
                coordinates,
                { color, _ -> highlightColor.value = color }
            )
        )
        .zIndex(focusZIndex.value)
        .focusRequester(focusRequester)
        .focusTarget()
        .alpha(progressAlpha)
        .clip(shape)
        .aspectRatio(0.6666667f)

    // Exact equality, so a tile at 0.99 progress stays non-interactive and shows no video overlay.
    val isOptimized = imageItem.progress == 1.0f

    // History items get no long-press handler, so they can never request focus and open the
    // actions overlay this way.
    val onClick: (() -> Unit)? = if (imageItem.isHistoryItem) null else {
        { focusRequester.requestFocus() }
    }

    // Both tap and long press are disabled until an image exists and loading is complete.
    Box(
        modifier = itemModifier.combinedClickable(
            enabled = image != null && isOptimized,
            onLongClick = onClick,
            onClick = { onImageClicked(imageItem) }
        )
    ) {
        // Falls back to building a palette from the explicit color mode, or else the system one,
        // when none is provided.
        val palette = LocalPalette.current
            ?: LocalPaletteFactory.current.create(LocalColorMode.current ?: currentColorMode())
        Box(Modifier.fillMaxSize().background(palette.placeholder, shape))

        val videoStatus = imageItem.videoStatus
        // Pending and generating both count as busy; the flag goes into the Video action and the
        // actions overlay.
        val isVideoBusy = videoStatus is VideoPending || videoStatus is VideoGenerating
        if (image != null) {
            // The shared-element key is the image id, so a destination using the same id animates
            // from this tile.
            val sharedModifier = if (sharedElementScope != null) {
                with(sharedElementScope) {
                    Modifier.sharedElement(rememberSharedContentState(image.id))
                }
            } else {
                Modifier
            }
            RemoteImage(
                r0_2.Y(image),
                null,
                sharedModifier.fillMaxWidth().clip(shape),
                imageItem.thumbnail?.let { r0_2.Y(it) },
                ContentScale.Crop
            )

            val imageWithPrompt = imageItem.imageWithPrompt
            // History items show a fixed badge in place of the video control.
            if (imageItem.isHistoryItem) {
                AppIcon(
                    IconResource(2131231356, false),
                    null,
                    Modifier.padding(12.dp).align(Alignment.TopEnd)
                )
            } else if (isOptimized) {
                renderMediaOverlay(
                    videoStatus,
                    { onImageActionClicked(imageWithPrompt, ImageAction.Video(isVideoBusy)) }
                )
            }

            // The first argument opens the overlay only on the tile whose image equals the focused
            // image.
            ImageActionsOverlay(
                focusedImage == image,
                imageItem.showActions,
                { action -> onImageActionClicked(imageWithPrompt, action) },
                {
                    // Clears the caller's focused image before dropping focus, because losing
                    // focus reports nothing back.
                    onFocusedImageChange(null)
                    focusManager.clearFocus()
                },
                isVideoBusy,
                null,
                highlightColor.value,
                Color.Transparent
            )

            // The menu needs a prompt to pass along, so it is hidden when imageWithPrompt is null
            // even if actions are shown.
            if (imageItem.showActions && imageWithPrompt != null) {
                ImageMenuButton(
                    { onImageActionClicked(imageWithPrompt, ImageAction.Menu) },
                    Modifier.align(Alignment.BottomEnd).padding(cornerRadius)
                )
            }
        }
    }
}

@Composable
fun BoxScope.renderMediaOverlay(
    progress: VideoStatus?,
    onLongPress: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null status is treated like ready, so a tile with no video yet still shows the play button
    // that triggers the Video action.
    when (progress) {
        is VideoGenerating -> {
            val videoProgress by animateFloatAsState(
                targetValue = progress.progress ?: 0f,
                label = "VideoProgress"
            )
            CircularVideoProgress(
                videoProgress,
                0f,
                0,
                AppColors.VideoProgress,
                modifier.padding(cornerRadius).align(Alignment.TopEnd).size(32.dp)
            )
        }
        is VideoPending -> {
            // Pending has no progress to show, so only a tinted icon in the bottom-start corner
            // appears.
            AppIcon(
                IconResource(2131231360, false),
                null,
                modifier.padding(12.dp).align(Alignment.BottomStart),
                AppColors.PendingIcon
            )
        }
        is VideoReady, null -> {
            PlayVideoButton(onLongPress, modifier.padding(cornerRadius).align(Alignment.TopEnd))
        }
    }
}

// Covers the whole draw area with the scrim color at the given alpha
fun DrawScope.drawDimOverlay(alpha: Float) {
    // Fills the entire draw bounds of the modifier it is called from, here the whole tile.
    drawRect(AppColors.Scrim.copy(alpha = alpha))
}
