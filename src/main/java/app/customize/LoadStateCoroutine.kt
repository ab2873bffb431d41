/*
 * Loads the customize state through `owner.fetchState()` and publishes it to
 * `owner.internalState`. If the fetch throws, the assignment never happens and the previous value
 * stays.
 */
package app.customize

import kotlinx.coroutines.CoroutineScope

class LoadStateCoroutine(val owner: CustomizeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.internalState.value = owner.fetchState()
    }
}
