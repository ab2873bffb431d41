package app.customize

import kotlin.coroutines.CoroutineContext
import lifecycle.repeatOnStarted

class LifecycleCollector(
    private val observer: CustomizationsObserver,
    private val context: CoroutineContext,
) {
    suspend operator fun invoke() {
        // The refresh is tied to observer.owner's lifecycle and runs in the supplied context.
        repeatOnStarted(observer.owner.lifecycle, context) {
            observer.refreshCustomizations()
        }
    }
}
