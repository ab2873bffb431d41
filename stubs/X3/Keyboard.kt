// Stand-in for Compose UI's SoftwareKeyboardController under obfuscated names: g1_2 the controller, F0_2 the one that
// hands on to Compose's own (a = hide).
package X3

import androidx.compose.ui.platform.SoftwareKeyboardController

interface g1_2

class F0_2(private val real: SoftwareKeyboardController) : g1_2 {
    fun a() = real.hide()
}
