/*
 * Returns one of three results by kind: the holder's value (kind 0), null (kind 1) or Unit (any
 * other kind). The companion holds shared instances for kinds 0 and 1.
 */
package app.customize

import flow.ValueHolder

class StateValueFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(invoke: Any?): Any? {
        return when (kind) {
            0 -> (invoke as ValueHolder<*>).value
            1 -> null
            else -> Unit
        }
    }

    companion object {
        val GET_VALUE = StateValueFunction(kind = 0)

        val NULL_PROVIDER = StateValueFunction(kind = 1)
    }
}
