// Stand-in for the architecture components' task executor under an invented name: posts to the main thread.
package codepoints

import android.os.Handler
import android.os.Looper
import composable.compose
import app.compose.endRestart
import androidx.compose.runtime.Composer
import androidx.compose.material3.Text

object CodePoints {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        main.post(task)
    }

    /** Draws [target], a composer, by its text; recomposed by ComponentLambda kind 5. */
    @JvmStatic
    fun render(target: runtime.ComposerImpl, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1510276474)
        compose(restart) { Text(target.toString()) }
        endRestart(restart, app.chat.ComponentLambda(target, changed, 5))
    }
}
