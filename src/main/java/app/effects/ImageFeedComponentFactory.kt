/*
 * Builds an ImageFeedComponent on each call from a screen context, input and args, taking every
 * service from ImageFeedDependencies and keeping no state between calls.
 */
package app.effects

import app.imagefeed.Args
import app.ui.support.ComponentContext
import input.ImageFeedInput

class ImageFeedComponentFactory(
    private val dependencies: ImageFeedDependencies,
) {

    fun create(
        componentContext: ComponentContext,
        input: ImageFeedInput,
        args: Args,
    ): ImageFeedComponent {
        // Arguments go in by position, and each provider is resolved with get() at creation time;
        // appConfig is passed as it is, without a get() call.
        return ImageFeedComponent(
            componentContext,
            input,
            args,
            dependencies.imageFeedControllerFactory.get(),
            dependencies.imageTabConfigController.get(),
            dependencies.imageWebSocketConnectionRegistry.get(),
            dependencies.imageActionHandlerFactory.get(),
            dependencies.mainMediaRepositoryFactory.get(),
            dependencies.appConfig,
            dependencies.likeRepository.get(),
            dependencies.grokAnalytics.get(),
            dependencies.toastPresenter.get(),
            dependencies.ageGatingRepository.get(),
            dependencies.downloadManager.get(),
            dependencies.shareHelper.get(),
            dependencies.permissionRequester.get(),
            dependencies.imagineLoggingHelper.get(),
            dependencies.gallerySaver.get(),
            dependencies.mainContext.get(),
        )
    }

    companion object
}
