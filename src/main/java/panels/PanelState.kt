package panels

/** The state of a chat panel. */
class PanelState
