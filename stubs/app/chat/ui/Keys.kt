// Stand-ins for Compose UI's Key values and their comparison under invented names: a key is its Android key code, as
// a Long; the activation keys are the four that click a focused clickable (the direction pad's centre, Enter, the
// number pad's Enter and the space bar).
package app.chat.ui

import android.view.KeyEvent

object KeyCodes {
    @JvmStatic
    fun activationKeyA(): Long = KeyEvent.KEYCODE_DPAD_CENTER.toLong()

    @JvmStatic
    fun activationKeyB(): Long = KeyEvent.KEYCODE_ENTER.toLong()

    @JvmStatic
    fun activationKeyC(): Long = KeyEvent.KEYCODE_NUMPAD_ENTER.toLong()

    @JvmStatic
    fun activationKeyD(): Long = KeyEvent.KEYCODE_SPACE.toLong()
}

object KeyIds {
    @JvmStatic
    fun matches(first: Long, second: Long): Boolean = first == second
}
