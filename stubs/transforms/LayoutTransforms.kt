// Stand-ins for Compose text and draw helpers under invented names: the bidi direction at an offset, and rotate.
package transforms

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

object LayoutTransforms {
    @JvmStatic
    fun directionAt(layoutResult: TextLayoutResult, offset: Int): ResolvedTextDirection = layoutResult.getBidiRunDirection(offset)

    @JvmStatic
    fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
