// Stand-in for Compose UI's PopupProperties under an invented name: a popup's properties, focusable or not.
package popup

import androidx.compose.ui.window.PopupProperties

class PopupProps(val flags: Int, focusable: Boolean) {
    val real = PopupProperties(focusable = focusable)
}
