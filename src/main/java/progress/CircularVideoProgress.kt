package progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A video's progress as a ring: [progress] from 0 to 1, over a track of [trackAlpha]. */
@Composable
fun CircularVideoProgress(progress: Float, trackAlpha: Float, gapSize: Int, color: Color, modifier: Modifier) {
    CircularProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        strokeWidth = 3.dp,
        trackColor = color.copy(alpha = trackAlpha),
        gapSize = gapSize.dp,
    )
}
