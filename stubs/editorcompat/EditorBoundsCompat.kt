// Stand-in for AndroidX Core's EditorBoundsInfo compat helper (Google Maven only) under an invented name.
package editorcompat

import android.view.inputmethod.EditorBoundsInfo

object EditorBoundsCompat {
    @JvmStatic
    fun newBuilder(): EditorBoundsInfo.Builder = EditorBoundsInfo.Builder()
}
