// Stand-in for Compose UI's alpha modifier and Essenty's lifecycle subscribe under an invented name.
package support

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.subscribe

object Extensions {
    @JvmStatic
    fun withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Lifecycle.subscribe: each callback runs on its event; bits 0 to 5 of [defaults] leave one out. */
    @JvmStatic
    fun observe(
        lifecycle: Lifecycle, onCreate: (() -> Unit)?, onStart: (() -> Unit)?, onResume: (() -> Unit)?, onPause: (() -> Unit)?,
        onStop: (() -> Unit)?, onDestroy: (() -> Unit)?, defaults: Int,
    ): Lifecycle.Callbacks = lifecycle.subscribe(
        onCreate.takeIf { defaults and 1 == 0 }, onStart.takeIf { defaults and 2 == 0 }, onResume.takeIf { defaults and 4 == 0 },
        onPause.takeIf { defaults and 8 == 0 }, onStop.takeIf { defaults and 16 == 0 }, onDestroy.takeIf { defaults and 32 == 0 },
    )
}
