/*
 * Holds the camera permission state and passes permission answers on. onPermissionResult hands
 * each answer to a CameraPermissionSync, which stores it and updates permissionState, and also
 * emits it on results for collectors. updatePermission rereads the answer from the context instead
 * and sets isGranted directly.
 */
package app.camera2

import Fc.CameraPermissionState
import Mf.B_2
import Mf.N0_2
import Mf.l0_2
import R.CameraPermissionStore
import V8.ViewModelCallbacks
import android.content.Context
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.internal.measurement.j2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class CameraPermissionViewModel(
    val store: CameraPermissionStore,
    val scope: CoroutineScope,
) : ViewModelCallbacks {

    /**
     * Both flags start false until a writer replaces the value.
     */
    val permissionState: N0_2<CameraPermissionState> =
        B_2.c(CameraPermissionState(isGranted = false, isDenied = false))

    init {
        val preferenceFlow = store.store.a.b()
        j2_2.s(
            l0_2(preferenceFlow, 2),
            scope,
            I0.a_2(18, this),
        )
    }

    /** The answers to the camera permission requests, as they come. */
    val results = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Remembers the answer to a camera permission request and hands it on. */
    fun onPermissionResult(granted: Boolean) {
        N1_2.z(scope, null, CameraPermissionSync(this, granted, null) as suspend CoroutineScope.() -> Unit, 3)
        results.tryEmit(granted)
    }

    fun updatePermission(context: Context) {
        // Only a result of exactly 0 from the check counts as granted.
        val granted = J4.a_2.a(context, "android.permission.CAMERA") == 0
        // Each pass rereads the value and retries until c returns true, so every attempt starts
        // from a fresh read.
        while (true) {
            val current = permissionState.value
            val updated = current.copy(isGranted = granted)
            if (permissionState.c(current, updated)) break
        }
    }

    /**
     * There is nothing to release.
     */
    override fun dispose() {}
}
