// Stand-in for the Compose runtime's composite-key-hash update of a new layout node under an obfuscated name.
package Cb

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun v(keyHash: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(keyHash)
        composer.apply(value, setter)
    }
}
