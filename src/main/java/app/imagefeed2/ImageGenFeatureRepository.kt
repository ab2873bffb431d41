package app.imagefeed2

import app.imagefeed.model.ImageFeedConfig
import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsApi
import javax.inject.Provider

typealias ImageGenFeatureRepositoryProvider = Provider<ImageGenFeatureRepository>

/** The image screens' view models: their sessions, made by the image feed store factory. */
typealias ImageFeedViewModelProvider = app.feed.ImageFeedStoreFactory

/** The image tab's feature config, from the app's feature config. */
class ImageGenFeatureRepository(private val settingsApi: SettingsApi) {
    suspend fun loadImageTabState(): ImageFeedConfig =
        ImageFeedConfig(isCaldaZaEnabled = settingsApi.getBooleanValue(BooleanFlagKey.ANDROID_IMAGINE_VIDEO_ENABLED))

    suspend fun load(): ImageFeedConfig = loadImageTabState()

    suspend fun featureConfig(): ImageFeedConfig = loadImageTabState()
}
