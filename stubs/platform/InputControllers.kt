// Stand-ins for Compose UI's text-input controller and window info under invented names: hiding the input hides the
// software keyboard; a window state says whether its window has focus.
package platform

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.WindowInfo

open class InputController

class InputControllerImpl(private val keyboard: SoftwareKeyboardController?) : InputController() {
    fun hide() {
        keyboard?.hide()
    }
}

typealias WindowState = WindowInfo

class WindowStateImpl(private val info: WindowInfo) : WindowInfo by info {
    fun isFocused(): Boolean = info.isWindowFocused
}
