package app.di

import kotlinx.coroutines.CoroutineScope
import sidebar.SidebarSelection

/**
 * Refreshes [owner], resets the sidebar when another team is selected, optionally selects [teamId]
 * and queues a team change.
 */
class SwitchAccountCoroutine(
    val owner: ConversationComponent,
    val updateChatTitle: Boolean,
    val teamId: String,
    val persistTeamId: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.handleActive(updateChatTitle)
        val selectedTeamId = (owner.sidebarState.store.state.value as SidebarSelection).teamId
        // The sidebar is reset only when a different team is selected.
        if (selectedTeamId != teamId) owner.sidebarState.reset()
        // Selecting after any reset keeps this choice.
        if (persistTeamId) owner.sidebarState.select(teamId)
        // The team change is queued only after the sidebar updates.
        owner.actionQueue.enqueue(QueuedAction(TeamChanged, 0), QueuePolicy(2))
    }
}
