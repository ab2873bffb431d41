// Stand-in for kotlinx.coroutines' MutableStateFlow() under an invented name: a state flow holding a value.
package convert

import kotlinx.coroutines.flow.MutableStateFlow

object FlowValues {
    @JvmStatic
    fun <T> toFlowValue(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
