package timing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs the last scheduled action once [delayMillis] have passed without another. */
class Debouncer(private val scope: CoroutineScope, private val delayMillis: Long = 1000L) {
    var job: Job? = null

    fun schedule(action: () -> Any?) {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            action()
        }
    }
}
