// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its TeammateSheetContent composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object TeammateSheetContentKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, title: String, team: io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "TeammateSheetContent", title, team)
}
