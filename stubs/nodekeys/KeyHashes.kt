// Stand-in for the Compose runtime's Updater.set of a layout node's key hash under an invented name (see
// helpers/NodeHelpers.kt).
package nodekeys

import androidx.compose.runtime.Composer
import helpers.NodeHelpers

object KeyHashes {
    @JvmStatic
    fun apply(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        NodeHelpers.updateKeyHash(key, composer, value, setter)
}
