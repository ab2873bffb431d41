package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/** A flow operator picked by [kind]: 1 drops the first value, 2 drops repeated values. */
class FlowOperator<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = when (kind) {
        1 -> upstream.drop(1).collect(collector)
        2 -> upstream.distinctUntilChanged().collect(collector)
        else -> throw NoWhenBranchMatchedException()
    }
}
