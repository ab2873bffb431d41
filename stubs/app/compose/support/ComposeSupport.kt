// Stand-in for Compose runtime and foundation helpers the decompiled composables share, under an invented name:
// two replace groups opened at once, an illegal-state error, and a remembered interaction source.
package app.compose.support

import androidx.compose.runtime.Composer
import interaction.InteractionTracker

/** Helpers the decompiled composables share. */
object ComposeSupport {
    /** Opens the replace groups [outer] and [inner] and gives the value remembered in the inner one. */
    @JvmStatic
    fun startGroupsAndGetRemembered(composer: Composer, outer: Int, inner: Int): Any? {
        composer.startReplaceGroup(outer)
        composer.startReplaceGroup(inner)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun illegalState(message: String) = IllegalStateException(message)

    /** A new interaction source, remembered in the current slot. */
    @JvmStatic
    fun rememberInteractionSource(composer: Composer): InteractionTracker =
        InteractionTracker().also(composer::updateRememberedValue)
}
