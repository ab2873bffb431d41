// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its post screen's header (b), drawn as
// a plain placeholder with the sender's avatar, name and the post's time.
package io.intercom.android.sdk.post

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder
import io.intercom.android.sdk.models.Avatar

object PostActivityV2Kt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, avatar: Avatar, name: String, time: String, onClose: callbacks.ClickAction, flags: Int, composer: Composer, changed: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "PostHeader", avatar.initials, name, time)
}
