// Stand-in for kotlinx.coroutines' shared-flow emitter under an invented name: emit hands the value on to the real
// MutableSharedFlow, resuming the given continuation when that returns.
package sharing

import coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedEmitter(private val flow: MutableSharedFlow<Any?>) {
    fun emit(value: Any?, completion: Continuation): Any? =
        (suspend { flow.emit(value) }).startCoroutineUninterceptedOrReturn(completion)
}
