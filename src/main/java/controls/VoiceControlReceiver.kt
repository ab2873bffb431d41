/*
 * Receives the voice notification's broadcasts and maps each action string to one of three
 * callbacks.
 */
package controls

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The voice notification's actions: close, mute and unmute. */
class VoiceControlReceiver(
    private val onClose: () -> Unit,
    private val onMute: () -> Unit,
    private val onUnmute: () -> Unit,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent with any other action, or with none, does nothing.
        when (intent.action) {
            ACTION_CLOSE -> onClose()
            ACTION_MUTE -> onMute()
            ACTION_UNMUTE -> onUnmute()
        }
    }

    /**
     * The notification's intents must carry exactly these action strings to be matched.
     */
    companion object {
        const val ACTION_CLOSE = "ai.x.grok.voice.ACTION_CLOSE"
        const val ACTION_MUTE = "ai.x.grok.voice.ACTION_MUTE"
        const val ACTION_UNMUTE = "ai.x.grok.voice.ACTION_UNMUTE"
    }
}
