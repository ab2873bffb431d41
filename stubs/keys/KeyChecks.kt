// Stand-in for Compose's key comparison under an invented name: whether the event is for the Android key code.
package keys

import android.view.KeyEvent

object KeyChecks {
    fun isKey(keyCode: Int, event: KeyEvent): Boolean = event.keyCode == keyCode
}
