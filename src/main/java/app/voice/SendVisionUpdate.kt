/*
 * Sends the vision on/off flag to the live session. It records the setting change, tracks an
 * analytics event only when enabling, sends a RichTextCompanion carrying the flag, and logs the
 * result together with the payload.
 */
package app.voice

import analytics.AnalyticsEvent
import logging.LogRegistry
import logging.LogSeverity

class SendVisionUpdate internal constructor(
    private val controller: DefaultGrokVoiceController,
    private val enabled: Boolean,
) {
    internal suspend fun run() {
        controller.setSettingChange("vision_update", "enabled" to enabled.toString())
        if (enabled) {
            controller.trackEvent(AnalyticsEvent.VOICE_MODE_CAMERA_ENABLED)
        }
        val payload = RichTextCompanion(isEnabled = enabled)
        val result = controller.sendSessionConfig(payload)
        // Only loggers whose minimum severity is Debug or lower receive the message.
        val debugLoggers = LogRegistry.loggers.values.filter { it.minSeverity <= LogSeverity.Debug }
        val message = "sendVisionSessionUpdate result: $result, payload: $payload"
        for (logger in debugLoggers) {
            logger.log("DefaultGrokVoiceController", message, null)
        }
    }
}
