/*
 * Exposes a CameraSession in which every method forwards its arguments unchanged to one
 * CameraSessionController built at construction. The constructor wraps the FrameConfigProvider in
 * a FrameConfigSource. It hands that source to the controller along with the scope, dispatcher,
 * contexts, permission model and frame processor factory. As a result, enabling, zoom, lifecycle
 * binding and frame-interval calls all act on the same controller state.
 */
package app.camera

import Mf.N0_2
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.callbacks.CameraSession
import app.callbacks.CameraSessionController
import app.callbacks.FrameProcessorFactory
import app.camera2.CameraPermissionViewModel
import app.frames.FrameConfigSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class CameraController(cameraPermissionController: CameraPermissionViewModel, frameProcessorFactory: FrameProcessorFactory, frameProcessorProvider: FrameConfigProvider, scope: CoroutineScope, dispatcher: CoroutineDispatcher, mainContext: CoroutineContext, appContext: Context) : CameraSession {
    /**
     * Built once per CameraController, so status and state read back what the other forwarded
     * calls changed.
     */
    val cameraController: CameraSessionController = CameraSessionController(scope, cameraPermissionController, frameProcessorFactory, dispatcher, mainContext, appContext, FrameConfigSource(frameProcessorProvider))

    override fun setEnabled(enabled: Boolean) = this.cameraController.setEnabled(enabled)

    override fun getStatus(): N0_2<*> = this.cameraController.status

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) = this.cameraController.bindLifecycle(lifecycleOwner)

    override fun setZoom(ratio: Float) = this.cameraController.setZoom(ratio)

    /**
     * Suspends for as long as the controller's startCamera does; no context switch happens here.
     */
    override suspend fun startCamera(lifecycle: LifecycleOwner) = this.cameraController.startCamera(lifecycle)

    override fun attachContext(context: Context) = this.cameraController.attachContext(context)

    override fun getState(): N0_2<*> = this.cameraController.state

    override fun setFrameInterval(interval: Long, timeout: Long) = this.cameraController.setFrameInterval(interval, timeout)
}
