/*
 * Builds a new image feed session on every get call, reading the scope, video generation
 * repository and media data source from their providers at that moment.
 */
package app.feed

import di.BindingProvider
import di.ScopeHolder
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import media.MediaDataSource

/**
 * Creates [ImageFeedSession] instances.
 */
class ImageFeedStoreFactory(
    private val scope: ScopeHolder<CoroutineScope>,
    private val feedDataSource: BindingProvider<VideoGenerationRepository>,
    private val mediaLikeRepository: Provider<MediaDataSource>,
) : BindingProvider<ImageFeedSession> {

    companion object {}

    override fun get(): ImageFeedSession {
        // Nothing is cached, so each call yields a fresh session.
        return ImageFeedSession(
            scope = scope.get(),
            feedDataSource = feedDataSource.get(),
            mediaDataSource = mediaLikeRepository.get(),
        )
    }
}
