// Stand-ins for code the Compose compiler generates, under an invented name: a string resource read in its own
// replace group, a remembered value read in two nested groups (the caller closes both), and the error of a `when`
// with no matching branch.
package groups

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composable.composeValue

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
}
