/*
 * Composes the image feed screen inside the scaffold, then adds its rate-limit dialog and its
 * snackbar. Every screen event goes to the component, and lightbox events go into its lightbox
 * flow. The dialog and the snackbar follow fields of the same state.
 */
package feedslots

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder
import app.imagefeed.RateLimitClicked
import app.imagefeed.SnackbarDismissed
import app.lightbox.LightboxEvent
import composable.compose

/**
 * The image feed scaffold's body (kind 1): the feed screen over the component's state, its events to the component (a
 * lightbox event to its lightbox events), the rate limit's dialog and the snackbar's message.
 */
class FeedBody(
    private val component: app.effects.ImageFeedComponent, private val contentPadding: layout.PaddingValues,
    private val screenScope: theme.ScreenScope, private val scrollBehavior: scrolling.ScrollBehavior, private val state: State<*>, val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(innerPadding: Any?, composer: Any?, changed: Any?): Any? {
        // The screen is drawn directly with the passed composer, and innerPadding must be
        // FixedPadding. tryEmit hands lightbox events over without suspending.
        AbstractComposeDecoder.imageFeedScreen(
            screenScope, state.value as imagefeed.ImageFeedState, object : actions.ClickAction { override fun invoke(): Any? = component.onEvent(app.imagefeed.BackClicked) },
            { event: Any? -> if (event is LightboxEvent) component.lightboxEvents.tryEmit(event) else component.onEvent(event as app.imagefeed.ImageFeedEvent) },
            innerPadding as layout.FixedPadding, scrollBehavior, composer as Composer, 0,
        )
        compose(composer) {
            val feed = state.value as imagefeed.ImageFeedState
            if (feed.showRateLimitDialog) {
                // The dialog's dismiss callback is empty, so it closes only when
                // showRateLimitDialog turns false; Upgrade sends RateLimitClicked.
                AlertDialog(
                    {}, { TextButton({ component.onEvent(RateLimitClicked) }) { Text("Upgrade") } },
                    text = { Text("You have reached your image generation limit.") },
                )
            }
            // Keyed on the message: a new message cancels the wait for the old one, and null shows
            // nothing.
            LaunchedEffect(feed.snackbar) {
                val message = feed.snackbar ?: return@LaunchedEffect
                component.snackbarHost.showSnackbar(message)
                // Sent after showSnackbar returns, so the state clears the message; a wait that is
                // cancelled sends nothing for its message.
                component.onEvent(SnackbarDismissed)
            }
        }
        return Unit
    }
}
