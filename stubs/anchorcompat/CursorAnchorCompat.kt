// Stand-in for AndroidX's CursorAnchorInfo compat helper (API 34's visible line bounds) under an invented name.
package anchorcompat

import android.view.inputmethod.CursorAnchorInfo

object CursorAnchorCompat {
    @JvmStatic
    fun addVisibleLineBounds(builder: CursorAnchorInfo.Builder, left: Float, top: Float, right: Float, bottom: Float) {
        builder.addVisibleLineBounds(left, top, right, bottom)
    }
}
