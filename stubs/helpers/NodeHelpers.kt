// Stand-in for the Compose runtime's Updater.set of a layout node's composite key hash, under a decompiled name.
package helpers

import androidx.compose.runtime.Composer

object NodeHelpers {
    /** Remembers [key] and hands [value] to the node being emitted through [setter]; callers test for a change first. */
    @JvmStatic
    fun updateKeyHash(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) {
        composer.updateRememberedValue(key)
        composer.apply(value, setter)
    }

    @JvmStatic
    fun update(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) = updateKeyHash(key, composer, value, setter)

    @JvmStatic
    fun apply(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) = updateKeyHash(key, composer, value, setter)
}
