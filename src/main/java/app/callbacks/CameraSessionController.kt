/*
 * Drives the vision camera. startCamera checks the permission, binds to the lifecycle, opens a
 * device and starts a loop. On each interval, while vision is enabled, the loop captures a JPEG on
 * the dispatcher and sends it. Callers share status and state. setZoom and flip change the live
 * device, and setFrameInterval overrides the configured timing. An ON_STOP from any bound
 * lifecycle cancels the loop and drops the device. Frames flow only after startCamera; calls made
 * before it only update state.
 */
package app.callbacks

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.camera2.CameraPermissionViewModel
import app.frames.FrameConfigSource
import cameradevice.CameraDevice
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the camera for vision: with the camera permission, a frame goes to the voice session at the configured
 * interval and JPEG quality while vision is enabled.
 */
class CameraSessionController(
    private val scope: CoroutineScope,
    private val permissionController: CameraPermissionViewModel,
    private val frameProcessorFactory: FrameProcessorFactory,
    private val dispatcher: CoroutineDispatcher,
    private val mainContext: CoroutineContext,
    private var context: Context,
    private val frameConfigSource: FrameConfigSource,
) {
    enum class Status { Off, Running, PermissionDenied }

    data class State(val enabled: Boolean = false, val frontLens: Boolean = false, val zoom: Float = 1f)

    val status = Mf.N0_2(Status.Off)
    val state = Mf.N0_2(State())
    private var device: CameraDevice? = null
    private var frames: Job? = null
    /**
     * Null means the interval from the loaded config is used.
     */
    private var interval: Long? = null
    /**
     * Long.MAX_VALUE means no send timeout until setFrameInterval sets one.
     */
    private var sendTimeout = Long.MAX_VALUE

    fun setEnabled(enabled: Boolean) {
        state.update { it.copy(enabled = enabled) }
        // The frame loop keeps running either way; it only skips capture while disabled.
        scope.launch(mainContext) { frameProcessorFactory.setVisionEnabled(enabled) }
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) stop()
            },
        )
    }

    fun setZoom(ratio: Float) {
        state.update { it.copy(zoom = ratio) }
        device?.zoomRatio = ratio
    }

    /** Turns to the other lens; a running camera goes on with it. */
    fun flip() {
        state.update { it.copy(frontLens = !it.frontLens) }
        // Only a device that exists is replaced, and it carries its zoom over. With no device,
        // only the lens flag flips, and the next startCamera uses it.
        device = device?.let { CameraDevice(state.value.frontLens).apply { zoomRatio = it.zoomRatio } }
    }

    suspend fun startCamera(lifecycle: LifecycleOwner) {
        permissionController.updatePermission(context)
        // The permission is read again on every start. If it is denied, no device or loop is
        // created.
        if (!permissionController.permissionState.value.isGranted) {
            status.value = Status.PermissionDenied
            return
        }
        // Each start adds another observer, and each one stops the camera on ON_STOP.
        bindLifecycle(lifecycle)
        val config = frameConfigSource.load()
        device = CameraDevice(state.value.frontLens).apply { zoomRatio = state.value.zoom }
        status.value = Status.Running
        // Cancelling the earlier loop keeps two loops from sending at once.
        frames?.cancel()
        frames = scope.launch(mainContext) {
            while (true) {
                // The interval is read on each turn, so setFrameInterval applies from the next
                // wait. For example, with a config of 1000 ms and an interval set to 500, the next
                // wait is 500 ms.
                delay(interval ?: config.frameUploadIntervalMs.toLong())
                // Once stop clears the device, the loop ends at its next turn.
                val camera = device ?: break
                if (state.value.enabled) {
                    val jpeg = withContext(dispatcher) { camera.capture(config.frameCompressionQuality) }
                    // A send that runs past sendTimeout is abandoned, and the loop goes on to the
                    // next frame.
                    withTimeoutOrNull(sendTimeout) { frameProcessorFactory.sendFrame(jpeg) }
                }
            }
        }
    }

    fun attachContext(context: Context) {
        this.context = context
    }

    fun setFrameInterval(interval: Long, timeout: Long) {
        this.interval = interval
        sendTimeout = timeout
    }

    private fun stop() {
        frames?.cancel()
        device = null
        status.value = Status.Off
    }
}
