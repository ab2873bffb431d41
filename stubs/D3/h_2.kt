// Stand-in for Compose UI's Bitmap.asImageBitmap under an obfuscated name: the Android bitmap's pixels as an image.
package D3

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

fun h_2(bitmap: Bitmap): ImageBitmap {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    // ARGB ints, little-endian: the bytes are BGRA, skia's N32 order.
    val bytes = ByteBuffer.allocate(pixels.size * 4).order(ByteOrder.LITTLE_ENDIAN).apply { asIntBuffer().put(pixels) }.array()
    return Image.makeRaster(ImageInfo.makeN32Premul(bitmap.width, bitmap.height), bytes, bitmap.width * 4).toComposeImageBitmap()
}
