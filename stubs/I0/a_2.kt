// Stand-in for a merged collector lambda under an obfuscated name, chosen by kind. Kind 18: the camera permission
// view model takes the stored "denied before" flag into its state.
package I0

import app.camera2.CameraPermissionViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class a_2(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            18 -> (target as CameraPermissionViewModel).permissionState.update { it.copy(isDenied = value as Boolean) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
