package app.modes

import app.model.OptionGroup

/** A chat mode the mode menu offers; a restricted one can be left out of the menu. */
sealed class ChatMode(private val restricted: Boolean) {
    fun isRestricted(): Boolean = restricted
}

class StandardMode(restricted: Boolean = false) : ChatMode(restricted)

class AlternateMode(restricted: Boolean = false) : ChatMode(restricted)

/** A mode the server defines: [key] names it, [name] is what shows when the key has no label of its own. */
class CustomMode(val key: String, val name: String, restricted: Boolean = false) : ChatMode(restricted)

/** The modes the mode menu offers. */
data class ModeMenuState(val options: List<ChatMode>)

/** The option chosen in a group. */
data class OptionSelection(val group: OptionGroup?, val option: String?)
