/*
 * A Dagger factory that builds a new GrokVoiceConfigLoader on each get(), taking the SettingsApi
 * from its provider at that moment.
 */
package app.voice

import dagger.internal.Factory
import grok.analytics.SettingsApi
import javax.inject.Provider

class GrokVoiceConfigProvider(
    private val featureConfigRepository: Provider<SettingsApi>,
) : Factory<GrokVoiceConfigLoader> {
    override fun get(): GrokVoiceConfigLoader {
        return GrokVoiceConfigLoader(featureConfigRepository.get())
    }

    companion object
}
