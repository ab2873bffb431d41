// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its inbox error screen's restart lambda, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.inbox.ui

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.IntercomPlaceholder
import io.intercom.android.sdk.m5.components.ErrorState

object InboxScreenKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(error: ErrorState, flags: Int, composer: Composer, changed: Int): Any =
        IntercomPlaceholder.draw(composer, null, "InboxError", error.message)
}
