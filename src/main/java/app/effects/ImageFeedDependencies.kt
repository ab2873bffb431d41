package app.effects

import actions.ImageActionHandlerFactory
import agegating.AgeGatingRepository
import grok.analytics.Analytics
import app.feed.MainMediaRepositoryFactory
import app.feed.VideoGenerationRepository
import app.imagefeed2.ImageFeedControllerFactory
import app.imagefeed2.ImageFeedViewModelProvider
import app.imagefeed2.ImageGenFeatureRepositoryProvider
import app.permission.PermissionChecker
import credentials.CredentialsRepository
import dispatchers.CoroutineContextProvider
import edit.ImageEditRepository
import instance.InstanceProvider
import likes.ImageRepository
import logging.ImagineLoggingHelper
import preferences.BooleanPreferenceDataStore
import providers.LazyProvider
import websocket.ImageWebSocketConnectionRegistry

/**
 * Holds providers instead of resolved objects. Nothing is obtained until
 * ImageFeedComponentFactory.create calls get() on each provider. mainContext is also a provider
 * and is resolved the same way.
 */
class ImageFeedDependencies(
    val imageFeedControllerFactory: InstanceProvider<ImageFeedControllerFactory>,
    val imageTabConfigController: ImageGenFeatureRepositoryProvider,
    val imageWebSocketConnectionRegistry: LazyProvider<ImageWebSocketConnectionRegistry>,
    val imageActionHandlerFactory: InstanceProvider<ImageActionHandlerFactory>,
    val mainMediaRepositoryFactory: InstanceProvider<MainMediaRepositoryFactory>,
    val appConfig: ImageFeedViewModelProvider,
    val likeRepository: LazyProvider<ImageRepository>,
    val grokAnalytics: LazyProvider<Analytics>,
    val permissionRequester: InstanceProvider<PermissionChecker>,
    val ageGatingRepository: LazyProvider<AgeGatingRepository>,
    val videoGenerationRepository: LazyProvider<VideoGenerationRepository>,
    val credentialsRepository: LazyProvider<CredentialsRepository>,
    val booleanPreferenceDataStore: LazyProvider<BooleanPreferenceDataStore>,
    val imagineLoggingHelper: LazyProvider<ImagineLoggingHelper>,
    val imageEditRepository: LazyProvider<ImageEditRepository>,
    val mainContext: CoroutineContextProvider,
) {
    companion object
}
