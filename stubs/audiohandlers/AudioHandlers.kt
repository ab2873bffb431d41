// Stand-ins for the LiveKit SDK's audio handling (the SDK is an AAR): the handler that routes a call's audio
// through the platform's AudioManager, and the audio-processing options.
package audiohandlers

import android.content.Context
import android.media.AudioManager

interface AudioHandler {
    fun start()

    fun stop()
}

class AudioProcessing

open class DefaultAudioHandler(context: Context) : AudioHandler {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The mode the call's audio runs in once started. */
    var audioMode = AudioManager.MODE_NORMAL
        private set

    /** Sets the handler up for a voice call. */
    fun a() {
        audioMode = AudioManager.MODE_IN_COMMUNICATION
    }

    fun b() = start()

    override fun start() {
        audioManager.mode = audioMode
    }

    override fun stop() {
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
