package app.voice

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsEvent
import app.callbacks.LoadOwner
import app.camera.CameraController
import grok.analytics.Analytics

/** The voice session's camera controls: it logs their events and loads the camera through [loadOwner]. */
class VoiceSessionController(private val analytics: Analytics, val loadOwner: LoadOwner) {
    fun logEvent(event: AnalyticsEvent) = analytics.track(event)
}

/** The camera flip's loader (ActionDispatcher kind 23): [camera] turns to the other lens and is bound to the screen's lifecycle again. */
class CameraFlip(private val camera: CameraController) : LoadOwner {
    override fun load(owner: LifecycleOwner) {
        camera.cameraController.flip()
        camera.load(owner)
    }

    override suspend fun loadSuspending(owner: LifecycleOwner) = run { camera.cameraController.flip(); camera.loadSuspending(owner) }
}
