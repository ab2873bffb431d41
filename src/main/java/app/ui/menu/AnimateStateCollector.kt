package app.ui.menu

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

class AnimateStateCollector(val enabled: Boolean, val delayMs: Long) {

    // Waits before publishing only when the state turns on.
    suspend operator fun invoke(scope: ProduceStateScope<Boolean>) {
        if (enabled) {
            // A delayMs of zero or less publishes immediately.
            delay(delayMs)
        }
        scope.value = enabled
    }
}
