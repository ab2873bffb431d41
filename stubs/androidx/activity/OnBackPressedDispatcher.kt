// Stand-in for androidx.activity's back dispatching (a Google-Maven AAR): the last enabled callback added gets the
// back press, and with none enabled the Activity's own back handling runs (it finishes). a = addCallback.
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled

    internal var removal: () -> Unit = {}

    abstract fun handleOnBackPressed()

    /** Takes the callback off the dispatcher it was added to. */
    fun remove() = removal()
}

/** What holds a back dispatcher (the Activity). */
interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

class OnBackPressedDispatcher(private val fallback: () -> Unit) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    /** Adds [callback] while [owner] is not destroyed. */
    fun a(owner: LifecycleOwner, callback: OnBackPressedCallback) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        callbacks += callback
        callback.removal = { callbacks -= callback }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) callbacks -= callback
        }
        owner.lifecycle.addObserver(observer)
    }

    fun addCallback(owner: LifecycleOwner, callback: OnBackPressedCallback) = a(owner, callback)

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallback()
    }
}
