// Stand-in for kotlinx.serialization's LinkedHashSetSerializer under an obfuscated name.
package fg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer

class L_2<E>(element: KSerializer<E>) : KSerializer<Set<E>> by SetSerializer(element)
