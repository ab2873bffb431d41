// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its FIleAttachmentList composable, drawn as a plain placeholder.
package io.intercom.android.sdk.tickets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object FIleAttachmentListKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: Modifier, name: String, type: io.intercom.android.sdk.models.FileType, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "FIleAttachmentList", name, type)
}
