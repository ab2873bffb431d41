// Stand-in for WorkManager's implementation classes (Google Maven only) under obfuscated names: t_2 = WorkManagerImpl
// (c = its database, whose q() is the work-spec store; d = its task executor), p_2 = WorkContinuationImpl (j() =
// enqueue the requests under the unique name).
package u7

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers

class t_2(context: Context, workerFactory: (Class<*>, Context, WorkerParameters) -> CoroutineWorker) :
    WorkManager(context, workerFactory) {
    @JvmField val c = WorkDatabase(this)

    @JvmField val d = E7.c_2(Dispatchers.IO)
}

class WorkDatabase(private val manager: WorkManager) {
    /** The work-spec store: the manager that keeps the requests. */
    fun q(): WorkManager = manager
}

class p_2(private val manager: t_2, private val name: String, private val requests: List<OneTimeWorkRequest>) {
    fun j() = manager.enqueueUniqueWork(name, requests)
}
