/*
 * Registers a lifecycle observer, and sets the keep-screen-on window flag when asked, for as long
 * as an effect keyed on the owner and both flags stays in composition. Both are undone on dispose.
 * The work sits inside a restart group so ComposeWrapper can replay the call.
 */
package app.ui.compose2

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.endRestart
import app.ui.screens.ComposeWrapper
import composable.compose

object ActivityComposables {
    /**
     * While [enabled], hands [owner]'s lifecycle events to [onEvent]; while [keepScreenOn], keeps [activity]'s screen on.
     * Recomposed by ComposeWrapper's default case.
     */
    @JvmStatic
    fun ActivityObserver(
        activity: Activity, enabled: Boolean, keepScreenOn: Boolean, owner: LifecycleOwner, onEvent: Function1<Any?, Any?>,
        composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-1270330123)
        compose(restart) {
            // Any change of owner, enabled or keepScreenOn disposes the old observer and flag
            // before the new ones are added, so neither is added twice.
            DisposableEffect(owner, enabled, keepScreenOn) {
                val observer = LifecycleEventObserver { _, event -> if (enabled) onEvent(event) }
                owner.lifecycle.addObserver(observer)
                if (keepScreenOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                onDispose {
                    owner.lifecycle.removeObserver(observer)
                    if (keepScreenOn) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }
        endRestart(restart, ComposeWrapper(activity, enabled, keepScreenOn, owner, onEvent, changed, -1, true))
    }
}
