package app.feed

import grok.analytics.Analytics
import com.google.android.gms.internal.measurement.j2_2
import imagefeed.ImageWithPrompt
import imagefeed.SeedConfig
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.getAndUpdate
import media.MediaDataSource
import model.ImageModel
import model.ImageModelEmpty
import model.ImageModelUri
import seed.SeedInfo
import seed.UrlValidator
import upload.UploadRepository

/**
 * Main store for the image feed
 */
internal class ImageFeedStore(
    private val scope: CoroutineScope,
    private val seedConfig: SeedConfig,
    private val feedDataSource: VideoGenerationRepository,
    private val mediaDataSource: MediaDataSource,
    internal val uploadRepository: UploadRepository,
    internal val analytics: Analytics,
    private val computeContext: CoroutineContext,
) {

    companion object {}

    /**
     * The seed comes from seedImage, or else is built from seedUrl after UrlValidator.check. It is
     * null when neither is set, and filterNotNull then holds back the combined feed until a seed
     * exists.
     */
    private val seedState = MutableStateFlow(
        seedConfig.seedImage ?: seedConfig.seedUrl?.let { url ->
            UrlValidator.check(url)
            // A seed built from a URL gets a fresh random UUID for each store instance, with an
            // empty title and empty prompts.
            ImageWithPrompt(
                seed = SeedInfo(
                    title = "",
                    seedUUID = UUID.randomUUID().toString(),
                    seedImageUrl = url
                ),
                prompt = "",
                longPrompt = "",
                isLongPrompt = false,
                metadata = null
            )
        }
    )

    private val selectedState = MutableStateFlow<ImageWithPrompt?>(null)
    /**
     * Starting as ImageModelUri when seedUrl is set makes the collector started in init upload the
     * seed URL at once.
     */
    internal val imageUriState = MutableStateFlow<ImageModel?>(
        seedConfig.seedUrl?.let { ImageModelUri(it) }
    )
    private val emitFlow = MutableSharedFlow<ImageFeedState>()

    val eventFlow: SharedFlow<ImageFeedState> = emitFlow.asSharedFlow()

    init {
        // The feed state is rebuilt whenever any of the four combined inputs changes.
        j2_2.s(
            combine(
                seedState.filterNotNull(),
                feedDataSource.loadingState,
                mediaDataSource.activeLoadingState,
                imageUriState, ImageCombiner::combine
            ),
            scope,
            ImageFeedCollector(this, 0)
        )
        // Only ImageModelUri starts an upload. The Uploaded and Empty states written by the upload
        // itself are ignored, so an upload never restarts itself.
        j2_2.s(imageUriState, scope, FlowCollector<ImageModel?> { state ->
            if (state is ImageModelUri) {
                uploadImage(state.uri)
            }
        })
    }

    /**
     * The image is cleared before ImageFeedReset is emitted. emitFlow has no replay or buffer, so
     * the event is dropped when no one collects eventFlow.
     */
    internal suspend fun resetState() {
        imageUriState.getAndUpdate { ImageModelEmpty }
        emitFlow.emit(ImageFeedReset)
    }
}
