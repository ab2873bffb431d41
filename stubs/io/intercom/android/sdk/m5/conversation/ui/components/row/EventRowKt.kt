// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its EventRow composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.conversation.ui.components.row

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object EventRowKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, text: String, avatar: io.intercom.android.sdk.m5.components.avatar.AvatarWrapper, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "EventRow", text, avatar)
}
