// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its FinStreamingRow composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.conversation.ui.components.row

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object FinStreamingRowKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(parts: List<*>, part: io.intercom.android.sdk.models.StreamingPart, modifier: Modifier, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "FinStreamingRow", parts, part)
}
