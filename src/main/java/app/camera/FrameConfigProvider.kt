package app.camera

import grok.analytics.SettingsApi
import grok.analytics.SettingsScope

class FrameConfigProvider(val config: SettingsApi) {

    // Reads the camera frame settings, with defaults for missing keys.
    suspend fun loadConfig(): ItemListState {
        // Missing keys fall back to a 1000 ms upload interval and a compression quality of 100.
        val json = config.getStringValue(SettingsScope.ANDROID_VOICE_CAMERA_CONFIG)
        return ItemListState(
            json.getInt("frameUploadIntervalMs", 1000),
            json.getInt("frameCompressionQuality", 100)
        )
    }
}
