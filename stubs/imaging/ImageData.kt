// Stand-ins for the image library's image types under invented names: a bitmap (and whether it may be shared) or a
// drawable.
package imaging

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageData

class BitmapImageData(val bitmap: Bitmap, val shareable: Boolean) : ImageData

class DrawableImageData(val drawable: Drawable) : ImageData
