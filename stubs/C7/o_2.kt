// Stand-in for Essenty's androidx-Lifecycle adapter under an obfuscated name: the AndroidX lifecycle seen as an
// Essenty Lifecycle; e = subscribe.
package C7

import androidx.lifecycle.LifecycleEventObserver
import com.arkivanov.essenty.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle as AndroidLifecycle

class o_2(private val lifecycle: AndroidLifecycle) : Lifecycle {
    private val observers = HashMap<Lifecycle.Callbacks, LifecycleEventObserver>()

    override val state: Lifecycle.State
        get() = when (lifecycle.currentState) {
            AndroidLifecycle.State.DESTROYED -> Lifecycle.State.DESTROYED
            AndroidLifecycle.State.INITIALIZED -> Lifecycle.State.INITIALIZED
            AndroidLifecycle.State.CREATED -> Lifecycle.State.CREATED
            AndroidLifecycle.State.STARTED -> Lifecycle.State.STARTED
            AndroidLifecycle.State.RESUMED -> Lifecycle.State.RESUMED
        }

    fun e(callbacks: Lifecycle.Callbacks) = subscribe(callbacks)

    override fun subscribe(callbacks: Lifecycle.Callbacks) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                AndroidLifecycle.Event.ON_CREATE -> callbacks.onCreate()
                AndroidLifecycle.Event.ON_START -> callbacks.onStart()
                AndroidLifecycle.Event.ON_RESUME -> callbacks.onResume()
                AndroidLifecycle.Event.ON_PAUSE -> callbacks.onPause()
                AndroidLifecycle.Event.ON_STOP -> callbacks.onStop()
                AndroidLifecycle.Event.ON_DESTROY -> callbacks.onDestroy()
                AndroidLifecycle.Event.ON_ANY -> Unit
            }
        }
        observers[callbacks] = observer
        lifecycle.addObserver(observer)
    }

    override fun unsubscribe(callbacks: Lifecycle.Callbacks) {
        observers.remove(callbacks)?.let(lifecycle::removeObserver)
    }
}
