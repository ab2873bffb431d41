// Stand-in for kotlinx.serialization's StringSerializer under an obfuscated name; `a` is its instance.
package fg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object n0_2 : KSerializer<String> by String.serializer() {
    val a: n0_2 get() = this
}
