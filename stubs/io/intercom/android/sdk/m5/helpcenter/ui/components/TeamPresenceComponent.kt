// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the team presence card and its restart lambdas, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.helpcenter.ui.components

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.IntercomPlaceholder
import io.intercom.android.sdk.helpcenter.articles.ArticleViewState

class TeamPresenceComponent(val teamName: String) {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun e(component: TeamPresenceComponent, flags: Int, composer: Composer, changed: Int): Any =
            IntercomPlaceholder.draw(composer, null, "TeamPresence", component.teamName)
    }
}

object TeamPresenceComponentKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(state: ArticleViewState.TeamPresenceState, flags: Int, composer: Composer, changed: Int): Any =
        IntercomPlaceholder.draw(composer, null, "TeamPresence", state.teamName)
}
