// Stand-in for a flow helper under an obfuscated name.
package df

import flowpairs.ValueChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object f_2 {
    /** Pairs each value with the one before it; the first has none. */
    fun <T> z(upstream: Flow<T>): Flow<ValueChange<T>> = flow {
        var previous: T? = null
        upstream.collect {
            emit(ValueChange(previous, it))
            previous = it
        }
    }
}
