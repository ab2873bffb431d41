package app.callbacks

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

enum class CameraStatus { IDLE, STARTED }

data class CameraUiState(val status: CameraStatus = CameraStatus.IDLE)

/** The camera of the camera screen: started once the screen shows; a capture taken while it runs is handed on. */
class CameraController {
    private val mutableState = MutableStateFlow(CameraUiState())
    val state: StateFlow<CameraUiState> = mutableState

    fun start(context: Context) {
        mutableState.value = CameraUiState(CameraStatus.STARTED)
    }

    fun handleCapture(capture: Uri, onCapture: (Uri) -> Unit) {
        if (state.value.status == CameraStatus.STARTED) onCapture(capture)
    }
}
