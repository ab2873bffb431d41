// Stand-in for the holder of a library's shared main-thread executor under an invented name.
package handlers

import executors.MainThreadExecutor

object MainExecutorHolder {
    @JvmField var instance: MainThreadExecutor? = null
}
