// Stand-in for Compose runtime and foundation helpers the decompiled composables share, under an invented name:
// two replace groups opened at once, an illegal-state error, and a remembered interaction source; and the app's task card
// that the composable dispatcher names here, and a video player's surface (restart lambda app/ui/screens/ComposeWrapper, case 3).
package app.compose.support

import androidx.compose.runtime.Composer
import grok.tasks.ScheduleViewState
import composable.compose
import app.compose.ComposeLambda
import app.compose.ComposableDispatcher
import app.action.ClickAction
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.LaunchedEffect
import androidx.media3.exoplayer.ExoPlayer
import app.compose.DrawContent
import app.ui.screens.ComposeWrapper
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

    /** The scheduled task's card (ComposeLambda's kind 1); its button runs [onOpen]. Restarts as ComposableDispatcher's case 1. */
    @JvmStatic
    fun TaskCard(state: ScheduleViewState, onOpen: ClickAction, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1276263021)
        compose(restart) { Box(modifier) { ComposeLambda(1, state.task, onOpen).invoke(null, currentComposer, 0) } }
        app.compose.endRestart(restart, ComposableDispatcher(state, modifier, onOpen, changed, 1))
    }

    /** [onPlayer] gets [player] once; [content] is drawn with [overlay] above it. Recomposed by ComposeWrapper case 3. */
    @JvmStatic
    fun PlayerSurface(
        player: ExoPlayer, modifier: Modifier, onPlayer: Function1<Any?, Any?>, content: Function2<Any?, Any?, Any?>,
        overlay: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int,
    ) {
        val restart = composer.startRestartGroup(-205811947)
        compose(restart) {
            LaunchedEffect(player) { onPlayer(player) }
            Box(modifier) {
                DrawContent(content)
                DrawContent(overlay)
            }
        }
        app.compose.endRestart(restart, ComposeWrapper(player, modifier, onPlayer, content, overlay, changed))
    }
}
