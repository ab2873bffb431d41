// Stand-in for androidx.activity's back dispatching (a Google-Maven AAR): the last enabled callback added gets the
// back press, and with none enabled the Activity's own back handling runs (it finishes). a = addCallback.
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled

    internal var onRemove: () -> Unit = {}

    abstract fun handleOnBackPressed()

    /** Takes the callback out of the dispatcher it was added to. */
    fun remove() = onRemove()
}

class OnBackPressedDispatcher(private val fallback: () -> Unit) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    /** Adds [callback] while [owner] is not destroyed. */
    fun a(owner: LifecycleOwner, callback: OnBackPressedCallback) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        callbacks += callback
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) callbacks -= callback
        }
        owner.lifecycle.addObserver(observer)
        callback.onRemove = {
            callbacks -= callback
            owner.lifecycle.removeObserver(observer)
        }
    }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallback()
    }
}
