package app.retry

import app.model.FeedGroupId
import app.model.JobId
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Watches the jobs of the image feed that are still in progress: a job that makes no progress for [slowAfter]
 * runs [action] (the feed loads more, so a stalled request is made again).
 */
class RetryController {
    lateinit var action: () -> Unit
    lateinit var jobs: ConcurrentHashMap<JobId, Job>
    lateinit var jobScope: CoroutineScope

    var slowAfter = 20.seconds

    /** (Re)starts the watch of [jobId]: each progress update starts its wait over. */
    fun startLookForSlowRetry(jobId: String, feedGroupId: FeedGroupId) {
        val key = JobId(jobId)
        jobs.remove(key)?.cancel()
        jobs[key] = jobScope.launch {
            delay(slowAfter)
            jobs.remove(key)
            action()
        }
    }
}
