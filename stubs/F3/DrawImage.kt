// Stand-in for Compose UI's DrawScope.drawImage as the decompiled code calls it, on the DrawScope companion under the
// obfuscated name G: the image at the top-left; the int marks arguments left at their defaults.
package F3

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope

@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.G(scope: DrawScope, image: ImageBitmap, colorFilter: Any?, defaults: Int) = scope.drawImage(image)
