package panel

/** Whether the chat's panel shows, and if so whether it is the active one. */
sealed interface PanelState

data class ShownPanelState(val active: Boolean) : PanelState

data object HiddenPanelState : PanelState
