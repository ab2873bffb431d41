// Stand-in for Essenty's saveable property delegate under an obfuscated name: the value is restored from the state
// keeper under its key (or made by the factory from nothing), saved under that key, and reported when set.
package Y8

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
class m_2(
    private val key: String?,
    private val serializer: KSerializer<*>,
    private val stateFactory: Function1<*, *>,
    private val stateKeeper: f_2,
    private val onChanged: Function1<*, *>,
) : ReadWriteProperty<Any?, Any?> {
    private var value: Any? = null
    private var created = false

    private fun ensure(name: String) {
        if (created) return
        created = true
        val k = key ?: name
        value = (stateFactory as (Any?) -> Any?).invoke(stateKeeper.a(k, serializer))
        stateKeeper.b(k, serializer) { value }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        ensure(property.name)
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        ensure(property.name)
        this.value = value
        (onChanged as (Any?) -> Any?).invoke(value)
    }
}
