// Stand-in for Decompose's saved-items reader under an obfuscated name: reads the list back from a state container.
package P8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class b_2(private val serializer: KSerializer<*>) : Function1<Y8.l_2, List<*>?> {
    override fun invoke(container: Y8.l_2): List<*>? = container.consume(ListSerializer(serializer))
}
