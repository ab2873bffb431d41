package app.dispatch

import kotlinx.coroutines.flow.Flow

/**
 * What the object graph hands the root: b is the session store its first stack comes from; screenRequests are
 * screen configurations that replace the current screen.
 */
class RootDependencies(
    @JvmField val b: m.e_2,
    val screenRequests: Flow<ScreenConfig>,
)
