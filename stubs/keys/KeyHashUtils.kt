// Stand-in for the Compose runtime's Updater.set of a layout node's key hash under an invented name.
package keys

import androidx.compose.runtime.Composer
import helpers.NodeHelpers

object KeyHashUtils {
    @JvmStatic
    fun updateCompositeKeyHash(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        NodeHelpers.updateKeyHash(key, composer, value, setter)
}
