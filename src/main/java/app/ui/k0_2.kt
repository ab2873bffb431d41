package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.mutableStateOf

/** The insets a screen's content is padded by: a holds the current ones. */
class k0_2 {
    @JvmField
    val a = mutableStateOf(WindowInsets(0, 0, 0, 0))
}
