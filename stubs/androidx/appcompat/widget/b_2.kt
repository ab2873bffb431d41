// Stand-in for the image library's drawable of an image under an obfuscated name (kind 1): draws nothing of its own,
// and has no intrinsic size, for an image that is neither a bitmap nor a drawable.
package androidx.appcompat.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class b_2(val kind: Int, val image: Any) : Drawable() {
    override fun draw(canvas: Canvas) {}

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
