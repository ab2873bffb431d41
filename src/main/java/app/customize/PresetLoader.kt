/*
 * Turns the "presets" section of the Android customization setting into a PresetList of
 * PresetTemplate values, reading the setting again on each call.
 */
package app.customize

import grok.analytics.SettingsApi
import grok.analytics.SettingsScope

class PresetLoader(private val settingsApi: SettingsApi) {
    suspend fun loadPresets(): PresetList {
        val iterable = settingsApi.getStringValue(SettingsScope.ANDROID_GROK_CUSTOMIZATION).section("presets")

        return PresetList(
            presets = iterable
                .filterIsInstance<Map<String, Any?>>()
                .mapNotNull { raw ->
                    PresetTemplate(
                        id = raw["id"] as? String ?: return@mapNotNull null,
                        title = raw["title"] as? String ?: return@mapNotNull null,
                        description = raw["description"] as? String ?: return@mapNotNull null,
                        prompt = raw["prompt"] as? String ?: return@mapNotNull null,
                    )
                },
        )
    }
}
