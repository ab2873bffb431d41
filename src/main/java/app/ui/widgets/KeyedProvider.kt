package app.ui.widgets

import androidx.compose.runtime.ProduceStateScope

/** The value a snapshot flow reads: kind 0 gives the key itself. */
class KeyedProvider(val key: String, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = key
}

/** Hands each collected value to the produce-state scope: kind 0 makes it the state's value. */
class ScopeCollector(val scope: ProduceStateScope<Any?>, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
