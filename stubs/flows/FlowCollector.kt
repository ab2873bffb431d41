// Stand-in for kotlinx.coroutines' FlowCollector under an invented name, in the compiled form its Java implementors
// override: emit takes the value and the caller's continuation.
package flows

import coroutines.Continuation

interface FlowCollector {
    fun emit(value: Any?, completion: Continuation): Any?
}
