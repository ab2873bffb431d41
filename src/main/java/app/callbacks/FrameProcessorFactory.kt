package app.callbacks

import app.voice.DefaultGrokVoiceController
import app.voice.SendVisionUpdate

/** Hands the camera's frames, and vision turning on or off, to the voice session. */
class FrameProcessorFactory(private val controller: DefaultGrokVoiceController) {
    suspend fun setVisionEnabled(enabled: Boolean) = SendVisionUpdate(controller, enabled).run()

    /** Sends one JPEG frame to the agent; with no connected room the frame is dropped. */
    suspend fun sendFrame(jpeg: ByteArray) {
        runCatching { controller.awaitVoiceSession().localParticipant.publishData(jpeg, TOPIC) }
    }

    companion object {
        const val TOPIC = "vision_frame"
    }
}
