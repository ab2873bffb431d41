package app.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.media.MediaType

/** A screen's picker state: the media picker it shows, if any. */
class ScreenStateHolder {
    var openPicker: MediaType? by mutableStateOf(null)
        private set

    fun openPicker(type: MediaType) {
        openPicker = type
    }
}
