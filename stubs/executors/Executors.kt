// Stand-ins for a library's shared executors under invented names: the main thread's, one background thread,
// a pool for blocking I/O and one sized to the processors. Their threads are daemons.
package executors

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

private fun daemons(name: String) = ThreadFactory { task -> Thread(task, name).apply { isDaemon = true } }

/** Runs each task on the handler's thread. */
class MainThreadExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}

class BackgroundExecutor : Executor by Executors.newSingleThreadExecutor(daemons("background")) {
    companion object {
        @JvmField var instance: BackgroundExecutor? = null
    }
}

class IoExecutor : Executor by Executors.newCachedThreadPool(daemons("io")) {
    companion object {
        @JvmField var instance: IoExecutor? = null
    }
}

class DefaultExecutor : Executor by Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), daemons("default")) {
    companion object {
        @JvmField var instance: DefaultExecutor? = null
    }
}
