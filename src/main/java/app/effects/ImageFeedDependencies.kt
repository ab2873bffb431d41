/*
 * Holds the providers that ImageFeedComponentFactory reads when it builds an ImageFeedComponent,
 * so the factory depends on one object rather than many services. Most fields are InstanceProvider
 * or LazyProvider wrappers, and the factory resolves each of them with get() on every create call.
 * imageTabConfigController and mainContext use provider types of their own but are also resolved
 * with get(), while appConfig is handed over unresolved.
 */
package app.effects

import actions.ImageActionHandlerFactory
import agegating.AgeGatingRepository
import grok.analytics.Analytics
import app.feed.MainMediaRepositoryFactory
import app.feed.ImageDownloadManager
import app.gallery.GallerySaver
import app.imagefeed2.ImageFeedControllerFactory
import app.imagefeed2.ImageFeedViewModelProvider
import app.imagefeed2.ImageGenFeatureRepositoryProvider
import app.permission.PermissionChecker
import dispatchers.CoroutineContextProvider
import instance.InstanceProvider
import app.share.ShareHelper
import app.toast.ToastPresenter
import likes.ImageRepository
import logging.ImagineLoggingHelper
import providers.LazyProvider
import websocket.ImageWebSocketConnectionRegistry

/**
 * The factory reads these fields by name and passes them in the constructor order of
 * ImageFeedComponent, so a new dependency needs a field here and an argument there.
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
    val toastPresenter: LazyProvider<ToastPresenter>,
    val downloadManager: LazyProvider<ImageDownloadManager>,
    val shareHelper: LazyProvider<ShareHelper>,
    val imagineLoggingHelper: LazyProvider<ImagineLoggingHelper>,
    val gallerySaver: LazyProvider<GallerySaver>,
    val mainContext: CoroutineContextProvider,
) {
    companion object
}
