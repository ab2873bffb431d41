package app.ui.compose2

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.callbacks.CameraController
import app.callbacks.CameraStatus
import app.callbacks.CameraUiState

/** The camera's frame: it starts the camera, shows [label] while it isn't running, then [controls]. */
@Composable
fun CameraContainer(
    status: CameraStatus, onCapture: (Uri) -> Unit, onClick: () -> Unit, onStart: () -> Unit, preview: Uri?, label: String,
    controls: @Composable () -> Unit,
) {
    LaunchedEffect(Unit) { onStart() }
    Column {
        if (status != CameraStatus.STARTED) Text(label)
        TextButton(onClick) { Text("Close") }
        controls()
    }
}

/** The camera's controls (the device's camera is not part of this build, so it shows its state only). */
@Composable
fun CameraControls(controller: CameraController, state: State<CameraUiState>) {
    Text(state.value.status.name)
}
