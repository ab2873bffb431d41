// Stand-in for the Compose runtime's group helpers under an invented name: the layout node's key-hash update, and the
// next remembered slot in a fresh replace group of the same key.
package groups

import androidx.compose.runtime.Composer
import helpers.NodeHelpers

object GroupHelpers {
    @JvmStatic
    fun updateCompoundKeyHash(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        NodeHelpers.updateKeyHash(key, composer, value, setter)

    @JvmStatic
    fun nextRememberedValue(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
