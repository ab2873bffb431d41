package app.offset

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/** An offset that a gesture layer writes and its content reads (the last tap; unspecified before one). */
class OffsetValueBox {
    var value: Offset by mutableStateOf(Offset.Unspecified)
}
