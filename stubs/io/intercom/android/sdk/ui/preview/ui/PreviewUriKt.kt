// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its PreviewUri composable, drawn as a plain placeholder.
package io.intercom.android.sdk.ui.preview.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object PreviewUriKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(modifier: Modifier, source: preview.PreviewSource, file: io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "PreviewUri", source, file)
}
