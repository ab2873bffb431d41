package app.decode

import coil3.decode.DecodeUtils
import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.Size

/** The size a decoded image is drawn at, as coil works it out. */
object SizeMath {
    /** [size]'s width and height packed (width in the high 32 bits); [original] or an undefined side keeps the source's. */
    fun dstSize(srcWidth: Int, srcHeight: Int, size: Size, scale: Scale, original: Size): Long {
        val width = if (size == original) srcWidth else (size.width as? Dimension.Pixels)?.px ?: srcWidth
        val height = if (size == original) srcHeight else (size.height as? Dimension.Pixels)?.px ?: srcHeight
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }

    fun sizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: Scale): Double =
        DecodeUtils.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, scale)
}
