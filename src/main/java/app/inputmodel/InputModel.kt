package app.inputmodel

import kotlinx.coroutines.flow.StateFlow

/** How the input is edited. */
enum class InputMode { BASIC }

/** The input's mode and two switches. */
data class InputOptions(val mode: InputMode, val first: Boolean, val second: Boolean)

/** An input saved to be restored: its texts, content and options. */
class SavedInput(val primaryText: String, val secondaryText: String, val content: Any?, val options: InputOptions)

/** Input content that follows a flow of texts. */
class FlowInputContent(val flow: StateFlow<String>)
