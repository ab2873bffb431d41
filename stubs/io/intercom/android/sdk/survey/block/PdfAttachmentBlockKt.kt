// Stand-in for the Intercom SDK's PDF attachment block's restart lambda under an obfuscated name (the SDK is an AAR):
// this host shows no Intercom messages, so it draws nothing.
package io.intercom.android.sdk.survey.block

import android.content.Context
import androidx.compose.runtime.Composer
import io.intercom.android.sdk.blocks.lib.models.BlockAttachment

object PdfAttachmentBlockKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun e(context: Context, name: String, attachment: BlockAttachment, density: units.Density, size: Float, changed: Int, composer: Composer, force: Int): Any? = Unit
}
