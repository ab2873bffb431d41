// Stand-in for Compose UI's composite-key-hash update of an emitted node under an obfuscated name.
package Cb

import androidx.compose.runtime.Composer

object a_2 {
    /** Remembers [hash] and hands [value] to the node through [setter]. */
    @JvmStatic
    fun v(hash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter)
    }
}
