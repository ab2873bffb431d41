package appstate

/** The scope a screen draws its content in; the upgrade content and the editor's actions are drawn in it. */
interface ChatState
