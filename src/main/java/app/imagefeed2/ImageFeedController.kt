package app.imagefeed2

import app.feed.ImageFeedRepository
import app.feed.refreshFeed as refreshPages
import app.imagefeed.model.ImageRequestError
import app.imagefeed.seed.SeedConfig
import app.model.FeedGroup
import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The prompts the user sent, newest last, and the image feed repositories made for the screens. */
class PromptRepository(private val newFeed: (SeedConfig, CoroutineContext) -> ImageFeedRepository) {
    private val prompts = MutableStateFlow<List<String>>(emptyList())

    fun observe(): StateFlow<List<String>> = prompts

    fun add(prompt: String) = prompts.update { it + prompt }

    fun feedRepository(seedConfig: SeedConfig, context: CoroutineContext): ImageFeedRepository = newFeed(seedConfig, context)
}

/**
 * The image feed screen's images, kept across configuration changes: the pages of posts and the groups of
 * generated images of its repository. It loads the first page when made, and sends the seed's prompt, once that
 * page is in place, when the screen was opened to generate it.
 */
class ImageFeedController(
    private val seedConfig: SeedConfig,
    val promptStore: PromptRepository,
    context: CoroutineContext,
) : InstanceKeeper.Instance {
    val scope = CoroutineScope(context + SupervisorJob())

    val repository: ImageFeedRepository = promptStore.feedRepository(seedConfig, context)

    val images: StateFlow<List<FeedGroup>> = repository.getState()

    val errors: Flow<ImageRequestError> = repository.eventFlow.map { it.error }

    var maxScrolledIndex = 0

    init {
        scope.launch {
            val refreshed = runCatching { repository.refreshPages() }.isSuccess
            val prompt = seedConfig.prompt
            if (seedConfig.autoGenerate && prompt != null) {
                // The public page's collector puts its group in place of the list: the prompt's group goes after it.
                if (refreshed && !repository.isLocalFeedMode()) repository.feedGroups.first { it.isNotEmpty() }
                submitPrompt(prompt)
            }
        }
    }

    suspend fun refresh() {
        runCatching { repository.refreshPages() }
    }

    suspend fun loadMore(): Result<Unit> = runCatching { repository.loadMore() }.getOrElse { Result.failure(it) }

    /** A prompt that could not be sent (the realtime channel is not connected) shows the feed's error. */
    suspend fun submitPrompt(prompt: String): Result<*> {
        promptStore.add(prompt)
        return repository.sendTextPrompt(prompt).onFailure { repository.eventFlow.emit(app.model.ImageRequestEvent(ImageRequestError.OTHER)) }
    }

    /** While stopped, the realtime updates are not applied. */
    fun resumeImageProcessing() {
        repository.loadingState.value = false
    }

    fun pauseImageProcessing() {
        repository.loadingState.value = true
    }

    override fun onDestroy() {
        repository.cancelGeneration()
        repository.scope.cancel()
        scope.cancel()
    }
}

/** Makes the screens' image feed controllers from [providers]. */
class ImageFeedControllerFactory(val providers: Providers) {
    class Providers(val promptRepository: Provider<PromptRepository>, val coroutineContext: Provider<CoroutineContext>)
}
