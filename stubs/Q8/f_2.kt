// Stand-in for Essenty's SerializableContainer helper under an obfuscated name: P gives the container's value.
package Q8

import kotlinx.serialization.KSerializer

object f_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun P(container: Y8.l_2, serializer: KSerializer<*>): Any? = container.consume(serializer as KSerializer<Any>)
}
