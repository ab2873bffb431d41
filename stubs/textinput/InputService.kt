// Stand-in for Compose's legacy text input (TextInputService, PlatformTextInputService, TextInputSession, ImeOptions)
// under invented names: the service keeps the one open session; the platform service is the input method's side.
package textinput

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.atomic.AtomicReference

class ImeConfig(val singleLine: Boolean = false, val imeAction: ImeAction = ImeAction.Default)

interface PlatformInputService {
    fun startInput(value: TextFieldValue, imeConfig: ImeConfig, onEditCommand: (List<EditCommand>) -> Unit, onImeAction: (ImeAction) -> Unit)

    fun updateState(value: TextFieldValue)

    fun stopInput()
}

class InputService(val platformService: PlatformInputService) {
    val currentSession = AtomicReference<InputSession?>(null)
}

class InputSession(private val service: InputService, private val platformService: PlatformInputService) {
    val isOpen: Boolean get() = service.currentSession.get() === this

    fun updateState(value: TextFieldValue) {
        if (isOpen) platformService.updateState(value)
    }

    fun dispose() {
        if (service.currentSession.compareAndSet(this, null)) platformService.stopInput()
    }
}
