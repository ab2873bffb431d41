package app.options

import app.ui.support.ChatOptions

/** An item's state: the value it holds. */
data class ItemState(val value: Any?)

/** The options a picker offers, and the one it falls back to when the index has none. */
class OptionsSource(val options: List<ChatOptions>, val fallback: ChatOptions)
