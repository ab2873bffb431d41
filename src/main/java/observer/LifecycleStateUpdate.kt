package observer

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A lifecycle callback that writes the stage its event leads to into [stage]: kind 0 on create, 1 on start, 2 on
 * resume, 3 on stop (back to created), 4 on destroy.
 */
class LifecycleStateUpdate(private val stage: MutableStateFlow<Lifecycle.State>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        stage.value = when (kind) {
            0, 3 -> Lifecycle.State.CREATED
            1 -> Lifecycle.State.STARTED
            2 -> Lifecycle.State.RESUMED
            else -> Lifecycle.State.DESTROYED
        }
    }
}
