package app.customize

import di.BindingFactory
import grok.analytics.SettingsApi
import inject.InstanceProvider

class FeatureConfigProvider(private val featureConfigRepository: InstanceProvider<SettingsApi>) : BindingFactory<CustomizeViewModel> {
    companion object {}

    /**
     * Each call builds a new CustomizeViewModel from the provider's current SettingsApi.
     */
    override fun get(): CustomizeViewModel {
        val config = featureConfigRepository.get()
        return CustomizeViewModel(config)
    }
}
