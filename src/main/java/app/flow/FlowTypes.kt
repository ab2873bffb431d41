package app.flow

/** The payload that FlowEmitSwitch's first event applies; [mask] marks the fields left at their defaults. */
data class FlowPayload(val mask: Int, val first: Any?, val second: Any?)

/** Holds the current payload under its key. */
class FlowState {
    var key: Any? = null
    var payload: FlowPayload? = null

    fun update(key: Any?, payload: FlowPayload?) {
        this.key = key
        this.payload = payload
    }
}

/** The owner of the state that FlowEmitSwitch updates or resets. */
class FlowOwner {
    @JvmField
    val state = FlowState()

    fun reset() = state.update(null, null)
}

/** A flow's result, as FlowResultHolder wraps it. */
class FlowResult

class FlowResultHolderCompanion
