package app.feed

import Mf.u
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the request tracker's request id flow with a lambda bound to [jobId].
 */
internal suspend fun ImageFeedRepository.fetchJob(scope: CoroutineScope, jobId: String) {
   // The lambda is built from jobId, with null as its second argument.
   requestTracker.requestIdsState.u(FeedJobFlow(jobId, null))
}
