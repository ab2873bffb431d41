/*
 * Holds the image feed screen's state as one immutable value, so each change means a new instance,
 * for example through copy. Fields without @Transient are serialized and kept across a restore.
 * @Transient fields are left out and come back at their defaults, config included, so values
 * derived after a restore see a default ImageFeedConfig. Each new instance recomputes three body
 * values from its parameters: isUnderAge, caldaZaMode and singleMedia. The second constructor
 * builds the first state from a SeedConfig.
 */
package app.imagefeed

import app.imagefeed.age.AgeVerificationStatus
import app.imagefeed.model.AgeVerificationState
import app.imagefeed.model.FeedGroupIdFormatter
import app.imagefeed.model.FeedbackSheetState
import app.imagefeed.model.ImageEditState
import app.imagefeed.model.ImageFeedConfig
import app.imagefeed.model.ImageFeedState
import app.imagefeed.model.ImageModel
import app.imagefeed.model.ImageReferenceInputMode
import app.imagefeed.model.InProgressVideoGenerations
import app.imagefeed.model.LocalGalleryState
import app.imagefeed.model.MainMedia
import app.imagefeed.model.MainMediaDisplayMode
import app.imagefeed.model.TextPromptInputMode
import app.imagefeed.model.CaldaZaInputMode
import app.imagefeed.seed.ImageWithPrompt
import app.download.DownloadState
import app.feed.SessionState
import app.imagefeed.model.ImageRequestError
import app.imagefeed.model.VideoGenerationState
import app.imagefeed.seed.SeedConfig
import app.model.FeedGroup
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only primary constructor parameters take part in equals, hashCode and copy; the body values are
 * not compared, but they always follow from those parameters.
 */
@Serializable
data class ImageFeedScreenState(
  val imageFeedState: ImageFeedState = ImageFeedState(),
  val mainMedia: MainMedia? = null,
  val latestLikedImageUrls: List<String> = emptyList(),
  @Transient val config: ImageFeedConfig = ImageFeedConfig(),
  val displaySingleMedia: Boolean = false,
  val isSuperGrokBannerVisible: Boolean = false,
  val preferredMainMediaDisplayMode: MainMediaDisplayMode = MainMediaDisplayMode.VIDEO,
  @Transient val isMainMediaShareLoading: Boolean = false,
  @Transient val feedbackSheetState: FeedbackSheetState? = null,
  val ageVerificationState: AgeVerificationState = AgeVerificationState(),
  val caldaZaContext: ImageWithPrompt? = null,
  val caldaZaInputMode: CaldaZaInputMode? = null,

  /**
   * Local gallery state for user's locally saved images.
   */
  val localGalleryState: LocalGalleryState = LocalGalleryState(),

  // Feed group ID being edited
  val editingPromptFeedGroupId: FeedGroupIdFormatter? = null,
  @Transient val shouldShowImageUploadTooltip: Boolean = false,
  val imageEditState: ImageEditState? = null,
  @Transient val inProgressVideoGens: InProgressVideoGenerations = InProgressVideoGenerations(),

  // What the screen's component adds from its other parts while it runs
  @Transient val generatedImages: List<FeedGroup> = emptyList(),
  @Transient val sessionState: SessionState = SessionState(),
  @Transient val prompts: List<String> = emptyList(),
  @Transient val downloadProgress: Map<String, DownloadState> = emptyMap(),
  @Transient val isLoading: Boolean = false,
  @Transient val videoGeneration: VideoGenerationState? = null,
  @Transient val usage: Int = 0,
  @Transient val isImagineEnabled: Boolean = false,
  @Transient val snackbar: String? = null,
  @Transient val showRateLimitDialog: Boolean = false,
  @Transient val overlay: String? = null,
  @Transient val imageWithPrompt: ImageWithPrompt? = null,
  @Transient val imageRequestError: ImageRequestError? = null,
) {
  /** The first state of a screen seeded by [seedConfig]: a seeded image is shown on its own. */
  constructor(seedConfig: SeedConfig) : this(
    mainMedia = seedConfig.initialMedia?.let { MainMedia(it, false, null, null) },
    displaySingleMedia = seedConfig.enabled,
  )

  // Whether the current user is under age. Derived from ageVerificationState
  val isUnderAge: Boolean = ageVerificationState.status == AgeVerificationStatus.UNDER_AGE

  // Derived from the video gen input, the single media display and the image edit state
  val caldaZaMode: CaldaZaMode = run {
    // Checked in order and the first match wins: an active context with an input mode, then the
    // single media image edit case, then the plain feed, else editing. Both context and input mode
    // must be set; either one alone falls through.
    if (caldaZaContext != null && caldaZaInputMode != null) {
      // Used as an expression with no else branch, so these two types must cover every
      // CaldaZaInputMode.
      when (caldaZaInputMode) {
        is TextPromptInputMode -> CaldaZaModeTextPrompt
        is ImageReferenceInputMode -> CaldaZaModeReference
      }
    } else if (displaySingleMedia &&
      config.isCaldaZaEnabled &&
      !ImageModel.isSupported(mainMedia?.imageModel)
    ) {
      // With no imageEditState, editing counts as allowed: a null imageEditState gives
      // CaldaZaModeImageEdit(true).
      CaldaZaModeImageEdit(imageEditState?.canEdit ?: true)
    } else if (!displaySingleMedia && editingPromptFeedGroupId == null) {
      // Feed view with no feed group being edited; a set editingPromptFeedGroupId in feed view
      // falls through to CaldaZaModeEditing.
      CaldaZaModeText
    } else {
      // Also reached in single media view when caldaZa is disabled in config or
      // ImageModel.isSupported returns true for the main media's model.
      CaldaZaModeEditing
    }
  }

  // Main media, only while a single media is displayed
  val singleMedia: MainMedia? = if (displaySingleMedia) mainMedia else null

  // Prints the fields up to inProgressVideoGens under the label State; the component-added fields
  // below it and the derived values are left out.
  override fun toString(): String =
    "State(imageFeedState=$imageFeedState, mainMedia=$mainMedia, " +
      "latestLikedImageUrls=$latestLikedImageUrls, config=$config, " +
      "displaySingleMedia=$displaySingleMedia, isSuperGrokBannerVisible=$isSuperGrokBannerVisible, " +
      "preferredMainMediaDisplayMode=$preferredMainMediaDisplayMode, " +
      "isMainMediaShareLoading=$isMainMediaShareLoading, feedbackSheetState=$feedbackSheetState, " +
      "ageVerificationState=$ageVerificationState, caldaZaContext=$caldaZaContext, " +
      "caldaZaInputMode=$caldaZaInputMode, localGalleryState=$localGalleryState, " +
      "editingPromptFeedGroupId=$editingPromptFeedGroupId, " +
      "shouldShowImageUploadTooltip=$shouldShowImageUploadTooltip, imageEditState=$imageEditState, " +
      "inProgressVideoGens=$inProgressVideoGens)"
}
