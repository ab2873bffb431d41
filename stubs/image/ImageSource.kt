// Stand-ins for an animated image painter and its draw, size and semantics callbacks under invented names: the
// source's image is drawn to fill the node, with the given alpha and colour filter; the source learns the node's size;
// the node reads as an image. A source with an image has that image's size as its fixed size.
package image

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class ImageSource(val image: ImageBitmap?) {
    /** Whether the source follows the Context it is shown in (while it animates). */
    val attachContextState = mutableStateOf<Any?>(false)
    var size: IntSize = IntSize.Zero

    /** The image's size as packed floats, or null when there is no image. */
    fun fixedSize(): Long? = image?.let {
        (it.width.toFloat().toRawBits().toLong() shl 32) or (it.height.toFloat().toRawBits().toLong() and 0xffffffffL)
    }
}

class ImageDrawer(val src: ImageSource, val alpha: Float, val colorFilter: ColorFilter?) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val image = src.image ?: return
        scope.drawImage(
            image, dstOffset = IntOffset.Zero, dstSize = IntSize(scope.size.width.toInt(), scope.size.height.toInt()),
            alpha = alpha, colorFilter = colorFilter,
        )
    }
}

/** Kind 0: the node's new size goes to the source; 1: the node's semantics say it is an image. */
class ImageCallbacks(val src: ImageSource, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> src.size = value as IntSize
            else -> (value as SemanticsPropertyReceiver).role = Role.Image
        }
    }
}
