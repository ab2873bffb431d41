package app.dispatch

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * What the object graph hands the root: b is the session store its first stack comes from; screenRequests are
 * screen configurations that replace the current screen; screenComponents makes the component of a screen that has
 * one, with what closes it; screenPushes are screens that screen components open on top.
 */
class RootDependencies(
    @JvmField val b: m.e_2,
    val screenRequests: Flow<ScreenConfig>,
    val screenComponents: (ScreenConfig, ComponentContext, () -> Unit) -> Any? = { _, _, _ -> null },
    val screenPushes: Flow<ScreenConfig> = emptyFlow(),
)
