/*
 * Routes values from the three flows started by ImageFeedComponent2 back into that component, one
 * instance per flow. Each value arrives as Any and is cast to the type its kind expects. A value
 * of the wrong type ends that collection with an exception, while the other collectors keep
 * running.
 */
package app.effects

import actions.ContentUpdate
import actions.DownloadRequest
import actions.EmptyUpdate
import actions.ErrorUpdate
import actions.FeedUpdate
import actions.LoadingUpdate
import actions.NoUpdate
import app.imagefeed.ShowVideoGenerationErrorData
import app.permission.Permission
import imagine.VideoGenerationFailure
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import results.FailureResult
import results.SuccessResult

// kind 0 handles action updates, kind 1 liked posts, kind 2 video generation failures
class ImageFeedEventCollector(private val component: ImageFeedComponent2, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                when (val feedUpdate = value as FeedUpdate) {
                    is DownloadRequest -> {
                        // Launched separately so that waiting on the permission prompt does not
                        // hold up later download state values.
                        component.scope.launch {
                            val downloadRequest = feedUpdate
                            val permissionChecker = component.permissionChecker
                            val permissions = listOf(Permission.WRITE_EXTERNAL_STORAGE)
                            // A denied permission drops the request with no further call.
                            if (permissionChecker.request(permissions, null).isGranted) {
                                component.downloadController.handleAction(
                                    downloadRequest.action,
                                    downloadRequest.imageWithPrompt,
                                    downloadRequest.videoGenerationState,
                                    downloadRequest.source,
                                    true)
                            }
                        }
                    }
                    is ErrorUpdate -> Unit
                    is ContentUpdate -> {
                        val feedUpdate2 = feedUpdate
                        // Only a ContentUpdate changes state; error, loading, empty and no-update
                        // values leave it as it is.
                        component._state.updateState {
                            copy(feedbackSheetState = feedUpdate2.feedbackState)
                        }
                    }
                    is LoadingUpdate,
                    is EmptyUpdate,
                    NoUpdate -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val likedMediaPostsResult = value as List<*>
                // An empty list becomes FailureResult(null, null), as in the initial state, while
                // a one-element list becomes SuccessResult of that list.
                component._state.updateState {
                    copy(
                        likedMediaPostsResult = if (likedMediaPostsResult.isEmpty()) FailureResult(null, null) else SuccessResult(
                            likedMediaPostsResult)
                    )
                }
            }
            else -> {
                if (value !is VideoGenerationFailure) {
                    throw NoWhenBranchMatchedException()
                }
                // With a collector present, emit suspends until that collector takes the error,
                // which delays this flow's next value.
                component._events.emit(ShowVideoGenerationErrorData(value.error))
            }
        }
    }
}
