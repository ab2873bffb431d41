package ime

import android.view.inputmethod.InputMethodManager

/** A text field's connection to the input method. */
interface ImeConnection {
    val view: Any

    fun restartInput()

    fun inputMethodManager(): InputMethodManager
}
