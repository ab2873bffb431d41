package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** Helpers the decompiled screens call by name. */
object ComposeHelpers {
    /** The string [id] read in a replace group of its own (key [key]), as the compiler emits it. */
    fun stringResourceInGroup(composer: Composer, key: Int, id: Int, groupComposer: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = strings.Strings.stringResource(composer, id)
        composer.endReplaceGroup()
        return text
    }

    /** The exception a when with no matching branch throws, after closing its group (key [key]). */
    fun noWhenBranchMatched(key: Int, composer: Composer, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /** A new interaction source, remembered in the slot the caller opened. */
    fun rememberInteractionSource(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
