// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its AvatarIcon composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.components.avatar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object AvatarIconKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun m(modifier: Modifier, avatar: AvatarWrapper, shape: graphics.Personality, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "AvatarIcon", avatar)
}
