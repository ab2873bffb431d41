package voiceservice

import ai.x.grok.voice.service.GrokVoiceService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Starts and stops the voice service, and holds the receiver of its notification's actions. */
class VoiceServiceLauncher(val context: Context) {
    var receiver: BroadcastReceiver? = null

    fun stop() {
        context.stopService(Intent(context, GrokVoiceService::class.java))
    }
}
