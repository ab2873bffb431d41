/*
 * Bridges two Boolean states to a callback. FlagSetter writes the value it receives into
 * primaryFlag for mode 0 and into secondaryFlag for any other mode. FlowCollectorTask watches the
 * OR of both flags and calls onFlagsChanged.
 */
package app.chat.ui2

import androidx.compose.runtime.snapshotFlow

class FlagSetter(val owner: StateHolder, val mode: Int) : (B3.B_2) -> Unit {
    override fun invoke(it: B3.B_2) {
        when (mode) {
            0 -> {
                val value = (it as B3.C).b()
                owner.primaryFlag.value = value
            }
            else -> {
                val value = (it as B3.C).b()
                owner.secondaryFlag.value = value
            }
        }
    }
}

class FlowCollectorTask(val owner: StateHolder) : suspend () -> Unit {
    override suspend fun invoke() {
        // snapshotFlow emits only when the OR result changes, not on every flag write.
        snapshotFlow { owner.primaryFlag.value || owner.secondaryFlag.value }
            .collect { owner.onFlagsChanged(it) }
    }
}
