/*
 * Mirrors an essenty lifecycle's state in a StateFlow, which collectors can read or follow.
 */
package app.lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The lifecycle's state, as a flow. */
class LifecycleStateTracker(lifecycle: Lifecycle) {
    /**
     * Starting from the lifecycle's current state gives collectors the right value before any
     * callback fires.
     */
    private val current = MutableStateFlow(lifecycle.state)

    val state: StateFlow<Lifecycle.State> = current

    init {
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() { current.value = Lifecycle.State.CREATED }
            override fun onStart() { current.value = Lifecycle.State.STARTED }
            override fun onResume() { current.value = Lifecycle.State.RESUMED }
            // Pause steps back to STARTED and stop to CREATED, the states the lifecycle falls back
            // to.
            override fun onPause() { current.value = Lifecycle.State.STARTED }
            override fun onStop() { current.value = Lifecycle.State.CREATED }
            override fun onDestroy() { current.value = Lifecycle.State.DESTROYED }
        })
    }
}
