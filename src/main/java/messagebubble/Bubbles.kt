/*
 * Draws a user message's bubble as a Box with a surfaceVariant background, 16dp rounded corners
 * and 12dp inner padding, and runs the supplied content inside it.
 */
package messagebubble

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose
import composable.content

/** A user message's bubble: its content on a rounded surface; a long press calls [onLongClick]. */
object Bubbles {
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun bubble(modifier: Modifier?, onLongClick: functions.Action, bubbleContent: Any, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            // Modifier order matters here. Background and clickable come before padding, so both
            // the coloured area and the long-press target include the 12dp. The empty onClick
            // makes a tap do nothing.
            Box(
                (modifier ?: Modifier).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp))
                    .combinedClickable(onLongClick = { onLongClick() }) {}.padding(12.dp),
            ) { content(bubbleContent)() }
        }
}
