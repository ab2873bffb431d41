package app.feed

import grok.analytics.Analytics
import com.google.android.gms.internal.measurement.j2_2
import imagefeed.ImageWithPrompt
import imagefeed.SeedConfig
import app.imagefeed.age.AgeVerificationPending
import app.imagefeed.age.AgeVerificationStatus
import app.imagefeed.model.MainMediaDisplayMode
import app.imagegen.GenerationRequest
import app.imagegen.UnlockRequest
import java.time.Year
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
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

    /** The seed URL, when it is one that an image can be read from; any other link seeds nothing. */
    private val seedUrl = seedConfig.seedUrl?.takeIf { url -> runCatching { UrlValidator.check(url) }.isSuccess }

    /**
     * The seed comes from seedImage, or else is built from seedUrl after UrlValidator.check. It is
     * null when neither is set, and filterNotNull then holds back the combined feed until a seed
     * exists.
     */

    private val seedState = MutableStateFlow(
        seedConfig.seedImage ?: seedUrl?.let { url ->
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
        seedUrl?.let { ImageModelUri(it) }
    )
    private val emitFlow = MutableSharedFlow<ImageFeedState>()

    val eventFlow: SharedFlow<ImageFeedState> = emitFlow.asSharedFlow()

    // ---- the members its screen's component calls

    /** The combined state of the store (ImageFeedCollector writes it); null until a seed is there. */
    val feedItems = MutableStateFlow<ImageFeedState?>(null)

    val isLoading: Flow<Boolean> = feedItems.map { it?.isLoading == true }

    val ageVerificationStatus = MutableStateFlow<AgeVerificationStatus>(AgeVerificationStatus.UNVERIFIED)

    /** The locked images the user may see, by id. */
    val unlockedImages = MutableStateFlow<Set<String>>(emptySet())

    val mediaMode = MutableStateFlow(MainMediaDisplayMode.VIDEO)

    private val adultAge = 18

    suspend fun load() = refresh()

    /** A seed image whose upload failed is uploaded again. */
    fun refresh() {
        val url = seedUrl ?: return
        imageUriState.compareAndSet(ImageModelEmpty, ImageModelUri(url))
    }

    fun setMediaMode(mode: MainMediaDisplayMode) {
        mediaMode.value = mode
    }

    /** A locked image is shown once the user's age is verified; until then the check is asked for. */
    fun requestUnlock(image: ImageWithPrompt) {
        if (ageVerificationStatus.value == AgeVerificationStatus.VERIFIED) {
            unlockedImages.update { it + image.id }
        } else {
            ageVerificationStatus.value = AgeVerificationPending(UnlockRequest(image))
        }
    }

    /** The user gave [birthYear] for [request]: an adult's request goes on, anyone else is under age. */
    fun verifyAge(birthYear: Int, request: GenerationRequest) {
        if (Year.now().value - birthYear < adultAge) {
            ageVerificationStatus.value = AgeVerificationStatus.UNDER_AGE
            return
        }
        ageVerificationStatus.value = AgeVerificationStatus.VERIFIED
        if (request is UnlockRequest) unlockedImages.update { it + request.image.id }
    }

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
