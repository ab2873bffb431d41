// Stand-in for Compose's platform text-input controller under an invented name: activating it shows the software
// keyboard through the real controller.
package platform

import androidx.compose.ui.platform.SoftwareKeyboardController

class DefaultInputController(private val keyboard: SoftwareKeyboardController?) {
    fun activate() {
        keyboard?.show()
    }
}
