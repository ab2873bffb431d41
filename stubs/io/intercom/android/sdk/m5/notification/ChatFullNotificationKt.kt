// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its ChatFullNotification composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.notification

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object ChatFullNotificationKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(conversation: io.intercom.android.sdk.models.Conversation, config: io.intercom.android.sdk.identity.AppConfig, modifier: Modifier, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "ChatFullNotification", conversation, config)
}
