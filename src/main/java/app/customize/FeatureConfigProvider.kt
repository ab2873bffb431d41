package app.customize

import di.BindingFactory
import grok.analytics.SettingsApi
import inject.InstanceProvider

class FeatureConfigProvider(private val featureConfigRepository: InstanceProvider<SettingsApi>) : BindingFactory<PresetLoader> {
    companion object {}

    /**
     * Each call builds a new PresetLoader from the provider's current SettingsApi.
     */
    override fun get(): PresetLoader {
        val config = featureConfigRepository.get()
        return PresetLoader(config)
    }
}
