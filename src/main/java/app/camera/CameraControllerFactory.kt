/*
 * Assembles a new CameraController on every get() call by resolving each dependency at that
 * moment. Typed providers are called, InstanceFactory values are cast from their untyped instance,
 * and the dispatcher comes from DispatcherModule's shared provider rather than a constructor
 * argument.
 */
package app.camera

import android.content.Context
import app.callbacks.FrameProcessorFactory
import app.camera2.CameraPermissionViewModel
import app.di.Factory
import app.di.InstanceFactory
import app.dispatch.DispatcherModule
import app.dispatch.MainContextProvider
import app.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class CameraControllerFactory(val cameraPermissionController: Provider<CameraPermissionViewModel>,
                              val frameProcessorFactory: InstanceFactory<*>,
                              val frameProcessorProvider: FrameConfigProviderFactory,
                              val scope: InstanceFactory<*>,
                              val mainContext: MainContextProvider,
                              val appContext: InstanceFactory<*>) : Factory<CameraController> {
    companion object {}

    override fun get(): CameraController {
        val cameraPermissionController: CameraPermissionViewModel = this.cameraPermissionController.get()
        // Each of these casts throws ClassCastException when its InstanceFactory holds another
        // type, and it does so before any controller is built.
        val frameProcessorFactory: FrameProcessorFactory = this.frameProcessorFactory.instance as FrameProcessorFactory
        // FrameConfigProviderFactory builds a fresh FrameConfigProvider on each call, so each
        // controller gets its own.
        val frameProcessorProvider: FrameConfigProvider = this.frameProcessorProvider.get()
        val scope: CoroutineScope = this.scope.instance as CoroutineScope
        // Not injected, so it cannot be replaced through this factory's constructor.
        val dispatcher: CoroutineDispatcher = DispatcherModule.dispatcherProvider.get() as CoroutineDispatcher
        val mainContext: CoroutineContext = this.mainContext.get() as CoroutineContext
        val appContext: Context = this.appContext.instance as Context
        return CameraController(cameraPermissionController, frameProcessorFactory, frameProcessorProvider, scope, dispatcher, mainContext, appContext)
    }
}
