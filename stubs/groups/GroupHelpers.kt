// Stand-ins for code the Compose compiler generates, under an invented name: a string resource read in its own
// replace group, a remembered value read in two nested groups (the caller closes both), the error of a `when` with no
// matching branch, the layout node's key-hash update, and the next remembered slot in a fresh replace group of the
// same key.
package groups

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composable.composeValue
import helpers.NodeHelpers

object GroupHelpers {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun groupString(composer: Composer, key: Int, resId: Int, same: Composer, flag: Boolean): String {
        composer.startReplaceGroup(key)
        val value = composeValue(composer) { stringResource(resId) }
        composer.endReplaceGroup()
        return value
    }

    @JvmStatic
    fun startRemember(composer: Composer, outerKey: Int, innerKey: Int): Any? {
        composer.startReplaceGroup(outerKey)
        composer.startReplaceGroup(innerKey)
        return composer.rememberedValue()
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun unexpectedBranch(key: Int, composer: Composer, flag: Boolean): Throwable = NoWhenBranchMatchedException()

    @JvmStatic
    fun updateCompoundKeyHash(key: Int, composer: Composer, value: Int, setter: Function2<Any?, Any?, Unit>) =
        NodeHelpers.updateKeyHash(key, composer, value, setter)

    @JvmStatic
    fun nextRememberedValue(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun startGroupsAndRemember(composer: Composer, outerKey: Int, innerKey: Int): Any? = startRemember(composer, outerKey, innerKey)

    @JvmStatic
    fun invalidBranch(key: Int, composer: Composer, flag: Boolean): Throwable = unexpectedBranch(key, composer, flag)

    @JvmStatic
    fun groupedString(composer: Composer, key: Int, resId: Int, same: Composer, flag: Boolean): String =
        groupString(composer, key, resId, same, flag)

    /** A new MutableInteractionSource, remembered in the caller's open group. */
    @JvmStatic
    fun newInteractionSource(composer: Composer): interaction.InteractionSource {
        val source = interaction.InteractionTracker()
        composer.updateRememberedValue(source)
        return source
    }
}
