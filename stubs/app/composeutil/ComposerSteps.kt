// Stand-in for the Compose runtime's step between two sibling replace groups under an invented name: the open group
// (or node) ends, the next opens under [key], and the value remembered in it is given.
package app.composeutil

import androidx.compose.runtime.Composer

object ComposerSteps {
    @JvmStatic
    fun nextGroup(key: Int, composer: Composer, isNode: Boolean): Any? = groups.GroupHelpers.nextRememberedValue(key, composer, isNode)
}
