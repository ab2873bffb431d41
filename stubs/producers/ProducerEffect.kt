// Stand-in for the effect that keeps a produced state under an invented name: a state produced for another key is
// reset to this key with no result yet.
package producers

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import values.ProducedValue
import kotlin.coroutines.Continuation

class ProducerEffect(val result: MutableState<Any?>, val key: Any?, val continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((result.value as ProducedValue?)?.key != key) result.value = ProducedValue(key, null)
    }
}
