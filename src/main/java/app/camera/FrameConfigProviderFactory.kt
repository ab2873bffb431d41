/*
 * Creates a new FrameConfigProvider on each get(), asking the SettingsApi provider for its
 * instance at that time.
 */
package app.camera

import grok.analytics.SettingsApi
import app.di.Factory
import app.inject.Provider

class FrameConfigProviderFactory(val featureConfigRepository: Provider<SettingsApi>) : Factory<FrameConfigProvider> {
    companion object {}

    override fun get(): FrameConfigProvider = FrameConfigProvider(featureConfigRepository.get())
}
