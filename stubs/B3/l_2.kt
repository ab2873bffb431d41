// Stand-in for Compose UI's FocusManager under an obfuscated name: a clears the focus (its default arguments).
package B3

import androidx.compose.ui.focus.FocusManager

class l_2(private val real: FocusManager) {
    companion object {
        @JvmStatic
        fun a(manager: l_2) = manager.real.clearFocus()
    }
}
