package imagefeed

import app.imagefeed.ImageFeedScreenState
import app.imagefeed.age.AgeVerificationPending
import imagestate.AgeGateDialog
import imagestate.FeedDialogState
import imagestate.ImageDetail
import results.LoadResult
import results.Loading
import results.Success
import video.VideoGenerating
import video.VideoReady

typealias ImageFeedEffect = app.imagefeed.ImageFeedEffect

/** The feed's load: its groups once loaded. */
data class FeedData(val result: LoadResult)

/**
 * What the image feed screen draws: the feed, its dialogs, the last effect, the post in the detail sheet, the focused post, the
 * realtime channel's status, the snackbar, the latest liked images and whether the prompt field holds a picked image.
 */
data class ImageFeedState(
    val feed: FeedData,
    val dialog: FeedDialogState = FeedDialogState(),
    val effect: ImageFeedEffect = app.imagefeed.ImageFeedEffect.Ready,
    val detail: ImageDetail? = null,
    val focusedPostId: String? = null,
    val connection: imagestate.ConnectionStatus = imagestate.ConnectionStatus.DISCONNECTED,
    val showRateLimitDialog: Boolean = false,
    val snackbar: String? = null,
    val likedImageUrls: List<String> = emptyList(),
    val hasPickedImage: Boolean = false,
) {
    companion object {
        /** The screen's view of the component's state: loading until it has groups, the age gate while a request waits for it and the user hasn't closed it. */
        @JvmStatic
        fun of(state: ImageFeedScreenState): ImageFeedState = ImageFeedState(
            feed = FeedData(if (state.isLoading && state.generatedImages.isEmpty()) Loading else Success(withVideos(state))),
            dialog = FeedDialogState(
                kind = AgeGateDialog.takeIf {
                    state.ageVerificationState.isDialogVisible && state.ageVerificationState.status is AgeVerificationPending
                },
                showError = state.imageRequestError != null,
            ),
            detail = state.mainMedia?.let { ImageDetail(it) },
            focusedPostId = state.mainMedia?.image?.id,
            showRateLimitDialog = state.showRateLimitDialog,
            snackbar = state.snackbar,
            likedImageUrls = state.latestLikedImageUrls,
            hasPickedImage = app.imagefeed.model.ImageModel.isSupported(state.imageFeedState.imageModel),
        )

        /** The groups, each image with the status of the video being made from it (by the image's id). */
        private fun withVideos(state: ImageFeedScreenState) = state.generatedImages.map { group ->
            group.copy(
                images = group.images.map { item ->
                    val video = state.inProgressVideoGens.generations[item.image?.id] ?: return@map item
                    item.copy(videoStatus = videoStatus(video))
                },
            )
        }

        /** A video's status as an image's cell draws it: ready once it has its URL, until then its progress. */
        @JvmStatic
        fun videoStatus(video: app.imagefeed.model.VideoGenerationState) = video.videoUrl?.let(::VideoReady) ?: VideoGenerating(video.progress)
    }
}
