package common

import androidx.lifecycle.N_2
import androidx.lifecycle.O_2
import app.livedata.MediatorLiveDataSource

/**
 * A task posted to the main thread, by kind. 7: a mediator ([a]) takes its new source ([b]) in, if the source is still
 * the current one: each value of the source is set on the mediator, and the source is observed while the mediator is.
 */
class Task(val kind: Int, val a: Any?, val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val mediator = a as MediatorLiveDataSource
                val source = b as O_2
                if (mediator.currentSource !== source) return
                val observer = N_2(source) { mediator.k(it) }
                if (mediator.sources.putIfAbsent(source, observer) == null && mediator.hasActiveObservers()) {
                    source.f(observer)
                }
            }
        }
    }
}
