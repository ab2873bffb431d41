// Stand-in for kotlinx.serialization's ArrayListSerializer under an obfuscated name.
package fg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class e_2<E>(element: KSerializer<E>) : KSerializer<List<E>> by ListSerializer(element)
