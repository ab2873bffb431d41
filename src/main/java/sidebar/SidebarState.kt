package sidebar

import kotlinx.coroutines.flow.MutableStateFlow

/** The sidebar's selection (its team); reset goes back to the personal one. */
class SidebarState {
    val store = Store()

    class Store {
        val state = MutableStateFlow(SidebarSelection(null))
    }

    fun reset() {
        store.state.value = SidebarSelection(null)
    }

    fun select(teamId: String) {
        store.state.value = SidebarSelection(teamId)
    }
}

data class SidebarSelection(val teamId: String?)
