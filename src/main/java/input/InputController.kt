/*
 * Keeps the message's attachments in a state flow, and replaces the whole list on every change so
 * collectors see a new value.
 */
package input

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.FileUri

/** The message being written: the files attached to it. */
class InputController {
    private val current = MutableStateFlow<List<FileUri>>(emptyList())
    val attachments: StateFlow<List<FileUri>> = current

    fun addAttachment(uri: FileUri) {
        current.value = current.value + uri
    }

    /**
     * If the same uri was added twice, this removes only its first entry.
     */
    fun remove(uri: FileUri) {
        current.value = current.value - uri
    }

    fun clear() {
        current.value = emptyList()
    }
}
