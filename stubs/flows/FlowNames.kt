// Other names of kotlinx.coroutines' StateFlow, SharedFlow and MutableStateFlow().
package flows

typealias StateFlow = kotlinx.coroutines.flow.StateFlow<Any?>
typealias SharedFlow = kotlinx.coroutines.flow.SharedFlow<Any?>

object Flows {
    @JvmStatic
    fun mutableStateFlow(value: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
