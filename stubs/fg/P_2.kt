// Stand-in for kotlinx.serialization's LongSerializer under an obfuscated name; `a` is its instance.
package fg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object P_2 : KSerializer<Long> by Long.serializer() {
    val a: P_2 get() = this
}
