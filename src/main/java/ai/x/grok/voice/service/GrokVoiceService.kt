/*
 * Runs a foreground service whose notification mirrors the voice session. The companion's start
 * packs the mute flag, the connected flag and the start time into an intent, and each
 * onStartCommand rebuilds the notification from those extras and posts it again under one fixed
 * id. Its actions are broadcasts limited to the app's own package, so a tap reaches
 * VoiceControlReceiver and not this service.
 */
package ai.x.grok.voice.service

import ai.x.grok.R
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import controls.VoiceControlReceiver

/** Keeps a voice session alive in the background, with a notification that can mute, unmute and end it. */
class GrokVoiceService : Service() {
    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or a missing extra reads as unmuted.
        val muted = intent?.getBooleanExtra(EXTRA_MUTED, false) ?: false
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(NotificationChannel(CHANNEL, getString(R.string.voice_notification_title), NotificationManager.IMPORTANCE_LOW))
        // The chronometer counts from startedAt only while connected. Without the extra, the time
        // is 0.
        val notification = Notification.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle(getString(R.string.voice_notification_title))
            .setUsesChronometer(intent?.getBooleanExtra(EXTRA_CONNECTED, false) ?: false)
            .setWhen(intent?.getLongExtra(EXTRA_STARTED_AT, 0L) ?: 0L)
            .addAction(action(if (muted) R.string.voice_unmute else R.string.voice_mute, if (muted) VoiceControlReceiver.ACTION_UNMUTE else VoiceControlReceiver.ACTION_MUTE))
            .addAction(action(R.string.voice_end, VoiceControlReceiver.ACTION_CLOSE))
            .build()
        // The fixed id means each start replaces the one notification instead of adding another.
        startForeground(NOTIFICATION_ID, notification)
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }

    /**
     * The request code comes from the action string, so each action keeps its own stable
     * PendingIntent.
     */
    private fun action(title: Int, action: String) = Notification.Action.Builder(
        null,
        getString(title),
        PendingIntent.getBroadcast(this, action.hashCode(), Intent(action).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE),
    ).build()

    companion object {
        private const val CHANNEL = "voice"
        private const val NOTIFICATION_ID = 7
        private const val EXTRA_MUTED = "muted"
        private const val EXTRA_CONNECTED = "connected"
        private const val EXTRA_STARTED_AT = "startedAt"
        private const val EXTRA_FOREGROUND = "appInForeground"

        @JvmStatic
        fun start(context: Context, muted: Boolean, isConnected: Boolean, startedAt: Long, isAppInForeground: Boolean) {
            // startForegroundService expects startForeground soon after, and onStartCommand calls
            // it on every start.
            context.startForegroundService(
                Intent(context, GrokVoiceService::class.java)
                    .putExtra(EXTRA_MUTED, muted)
                    .putExtra(EXTRA_CONNECTED, isConnected)
                    .putExtra(EXTRA_STARTED_AT, startedAt)
                    .putExtra(EXTRA_FOREGROUND, isAppInForeground),
            )
        }
    }
}
