// Stand-in for a kotlinx.coroutines flow emitter under an invented name: emit hands the value on to the real
// collector it wraps, resuming the given continuation when that returns.
package emitters

import coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(private val downstream: FlowCollector<Any?>) {
    fun emit(value: Any?, completion: Continuation): Any? =
        (suspend { downstream.emit(value) }).startCoroutineUninterceptedOrReturn(completion)
}
