// Stand-in for the architecture components' task executor under an invented name: posts to the main thread.
package codepoints

import android.os.Handler
import android.os.Looper

object CodePoints {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        main.post(task)
    }
}
