// Stand-in for kotlinx.serialization's Boolean serializer under its obfuscated name: a is the instance.
package fg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object h_2 {
    @JvmField
    val a: KSerializer<Boolean> = Boolean.serializer()
}
