// Stand-in for a state-flow property delegate under invented names: the flow that backs a property with the
// transform that its writes go through, and the per-thread switch with which a property read captures its flow.
package delegate

import kotlinx.coroutines.flow.MutableStateFlow

class FlowDelegate(val flow: MutableStateFlow<Any?>, val transform: Function2<Any?, Any?, Any?>) {
    /** The property's value: the flow's, recorded as the captured flow while capture is on. */
    fun getValue(): Any? {
        if (FlowCapture.capturing.get() == true) FlowCapture.captured.set(flow)
        return flow.value
    }

    fun setValue(value: Any?) {
        flow.value = transform(flow.value, value)
    }
}

object FlowCapture {
    @JvmField val capturing: ThreadLocal<Boolean> = ThreadLocal.withInitial { false }
    @JvmField val captured: ThreadLocal<Any?> = ThreadLocal()
}
