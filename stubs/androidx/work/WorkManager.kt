// Stand-in for WorkManager (androidx.work, Google's Maven only): one-time work requests with their input data and
// tags, run on a background executor by a worker that the given factory makes. Each request's state, progress and
// output are kept, and reported by query (tags and states) as WorkManager's work-info flows do; unique work names
// and cancellation (a cancelled request's coroutine is cancelled).
package androidx.work

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import t7.K
import work.WorkStatus

class Data(private val values: Map<String, Any?>) {
    fun getString(key: String): String? = values[key] as? String

    fun getFloat(key: String, defaultValue: Float): Float = values[key] as? Float ?: defaultValue
}

fun workDataOf(vararg pairs: Pair<String, Any?>): Data = Data(mapOf(*pairs))

enum class OutOfQuotaPolicy { RUN_AS_NON_EXPEDITED_WORK_REQUEST, DROP_WORK_REQUEST }

class OneTimeWorkRequest(val id: UUID, val workerClass: Class<*>, val inputData: Data, val tags: Set<String>) {
    class Builder(private val workerClass: Class<*>) {
        private var inputData = Data(emptyMap())
        private val tags = mutableSetOf<String>()

        fun setInputData(data: Data) = apply { inputData = data }

        fun addTag(tag: String) = apply { tags += tag }

        /** Expedited work runs as soon as regular work here. */
        fun setExpedited(policy: OutOfQuotaPolicy) = this

        fun build() = OneTimeWorkRequest(UUID.randomUUID(), workerClass, inputData, tags.toSet())
    }
}

inline fun <reified W : CoroutineWorker> OneTimeWorkRequestBuilder() = OneTimeWorkRequest.Builder(W::class.java)

class WorkerParameters(val id: UUID, val inputData: Data, val tags: Set<String>, internal val onProgress: (Data) -> Unit)

abstract class CoroutineWorker(val applicationContext: Context, private val params: WorkerParameters) {
    val inputData: Data get() = params.inputData

    abstract suspend fun doWork(): Result

    suspend fun setProgress(data: Data) = params.onProgress(data)

    sealed class Result(val outputData: Data) {
        class Success(outputData: Data) : Result(outputData)

        class Failure(outputData: Data) : Result(outputData)

        companion object {
            fun success(outputData: Data = Data(emptyMap())): Result = Success(outputData)

            fun failure(outputData: Data = Data(emptyMap())): Result = Failure(outputData)
        }
    }
}

/** A query of work by tags, narrowed to [states] when any are given; [ids] and [names] filter the stored work specs. */
class WorkQuery(val ids: List<UUID>, val names: List<String>, val tags: List<String>, val states: List<K>)

open class WorkManager(
    private val context: Context,
    /** Makes the worker of a request's class; the app's configuration hands it in. */
    private val workerFactory: (Class<*>, Context, WorkerParameters) -> CoroutineWorker,
    executor: Executor = Executors.newFixedThreadPool(2) { Thread(it, "work").apply { isDaemon = true } },
) {
    private val scope = CoroutineScope(SupervisorJob() + executor.asCoroutineDispatcher())
    private val infos = MutableStateFlow<Map<UUID, WorkStatus>>(emptyMap())
    private val jobs = ConcurrentHashMap<UUID, Job>()
    private val uniqueNames = ConcurrentHashMap<String, List<UUID>>()

    private fun set(id: UUID, change: (WorkStatus) -> WorkStatus) =
        infos.update { all -> all[id]?.let { all + (id to change(it)) } ?: all }

    /** Enqueues [requests] under [name], unless unfinished work holds that name already (kept, as KEEP does). */
    fun enqueueUniqueWork(name: String, requests: List<OneTimeWorkRequest>) {
        synchronized(uniqueNames) {
            if (uniqueNames[name].orEmpty().any { infos.value[it]?.state?.isFinished == false }) return
            uniqueNames[name] = requests.map { it.id }
        }
        requests.forEach(::enqueue)
    }

    fun enqueue(request: OneTimeWorkRequest) {
        val id = request.id
        infos.update { it + (id to WorkStatus(id, request.tags, Data(emptyMap()), K.ENQUEUED)) }
        val params = WorkerParameters(id, request.inputData, request.tags) { progress -> set(id) { it.copy(progress = progress) } }
        jobs[id] = scope.launch {
            set(id) { it.copy(state = K.RUNNING) }
            val result = try {
                workerFactory(request.workerClass, context, params).doWork()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                CoroutineWorker.Result.failure()
            }
            val state = if (result is CoroutineWorker.Result.Success) K.SUCCEEDED else K.FAILED
            set(id) { if (it.state.isFinished) it else it.copy(state = state, outputData = result.outputData) }
        }
    }

    fun cancelWorkById(id: UUID) {
        set(id) { if (it.state.isFinished) it else it.copy(state = K.CANCELLED) }
        jobs.remove(id)?.cancel()
    }

    fun cancelUniqueWork(name: String) = uniqueNames[name].orEmpty().forEach(::cancelWorkById)

    fun getWorkInfosFlow(query: WorkQuery): Flow<List<WorkStatus>> =
        infos.map { all -> all.values.filter { info -> info.tags.any { it in query.tags } && (query.states.isEmpty() || info.state in query.states) } }
            .distinctUntilChanged()

    fun getWorkInfosByTagFlow(tag: String): Flow<List<WorkStatus>> = getWorkInfosFlow(WorkQuery(emptyList(), emptyList(), listOf(tag), emptyList()))
}
