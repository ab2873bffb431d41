/*
 * Maps each emitted value with the Resources currently held in a Compose State and forwards the
 * result to the delegate. The State is read on every emit, so later values use the latest
 * Resources.
 */
package app.ui.widgets

import android.content.res.Resources
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class ResourceMappingFlow(
    private val delegate: FlowCollector<Any?>,
    private val mapper: (Resources, Any?) -> Any?,
    private val resources: State<Resources>,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val currentResources = resources.value
        val result = mapper(currentResources, value)
        delegate.emit(result)
    }
}
