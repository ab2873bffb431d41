// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its InAppNotificationCard composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.notification

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object InAppNotificationCardKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(title: String, body: String, avatar: String, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, null, "InAppNotificationCard", title, body, avatar)
}
