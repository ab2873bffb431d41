/*
 * Holds the main coroutine context and providers for the settings API and the system prompt
 * repository, all exposed as public properties.
 */
package app.customize

import di.BindingProvider
import app.coroutines.MainContext
import grok.analytics.SettingsApi
import inject.InstanceProvider

class CustomizeViewModelFactory(
    val mainContext: MainContext,
    val featureConfigRepository: InstanceProvider<SettingsApi>,
    val repository: InstanceProvider<SystemPromptRepository>,
    val settingsRepository: BindingProvider<SettingsApi>,
) {
    companion object {}
}
