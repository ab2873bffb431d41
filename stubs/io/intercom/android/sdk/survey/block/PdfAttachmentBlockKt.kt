// Stand-in for the Intercom SDK's PDF attachment block's restart lambda under an obfuscated name (the SDK is an AAR):
// it draws the SDK's placeholder with the attachment's name.
package io.intercom.android.sdk.survey.block

import android.content.Context
import androidx.compose.runtime.Composer
import io.intercom.android.sdk.IntercomPlaceholder
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment

object PdfAttachmentBlockKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(context: Context, name: String, attachment: BlockAttachment, density: units.Density, size: Float, changed: Int, composer: Composer, force: Int): Any? =
        IntercomPlaceholder.draw(composer, null, "PdfAttachmentBlock", name)
}
