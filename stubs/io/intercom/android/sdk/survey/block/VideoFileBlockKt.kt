// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its VideoFileBlock composable, drawn as a plain placeholder.
package io.intercom.android.sdk.survey.block

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object VideoFileBlockKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, url: String, thumbnail: String, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "VideoFileBlock", url, thumbnail)
}
