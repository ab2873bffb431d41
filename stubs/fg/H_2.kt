// Stand-in for kotlinx.serialization's IntSerializer under an obfuscated name; `a` is its instance.
package fg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

object H_2 : KSerializer<Int> by Int.serializer() {
    val a: H_2 get() = this
}
