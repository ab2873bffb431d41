// Stand-ins for kotlinx.coroutines' StateFlow and flowOf under invented names.
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

typealias ValueHolder<T> = StateFlow<T>

typealias StateFlowHolder = StateFlow<*>

object FlowUtils {
    fun <T> T.toFlow(): Flow<T> = flowOf(this)
}
