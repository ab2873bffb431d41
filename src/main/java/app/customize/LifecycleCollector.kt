package app.customize

import kotlin.coroutines.CoroutineContext
import lifecycle.repeatOnStarted

class LifecycleCollector(
    private val observer: CustomizePresetsViewModel,
    private val context: CoroutineContext,
) {
    suspend operator fun invoke() {
        // The refresh is tied to observer's lifecycle and runs in the supplied context.
        repeatOnStarted(observer.lifecycle, context) {
            observer.refreshCustomizations()
        }
    }
}
