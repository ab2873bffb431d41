// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): an article screen's state: the team's presence under it.
package io.intercom.android.sdk.helpcenter.articles

sealed class ArticleViewState {
    class TeamPresenceState(val teamName: String) : ArticleViewState()
}
