// Stand-in for androidx.activity's PickVisualMediaRequest builder under an obfuscated name: q = a request for images.
package app.ui.compose2

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import y1.o_2

object S_2 {
    @JvmStatic
    fun q(): o_2 = o_2(PickVisualMedia.ImageOnly)
}
