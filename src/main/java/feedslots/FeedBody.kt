package feedslots

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder

/** The image feed scaffold's body (kind 1): the feed screen over the component's state, its events to the component. */
class FeedBody(
    private val component: app.effects.ImageFeedComponent, private val contentPadding: layout.PaddingValues,
    private val screenScope: theme.ScreenScope, private val scrollBehavior: scrolling.ScrollBehavior, private val state: State<*>, val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(innerPadding: Any?, composer: Any?, changed: Any?): Any? {
        AbstractComposeDecoder.imageFeedScreen(
            screenScope, state.value as imagefeed.ImageFeedState, object : actions.ClickAction { override fun invoke(): Any? = component.onEvent(app.imagefeed.BackClicked) },
            { event: Any? -> component.onEvent(event as app.imagefeed.ImageFeedEvent) }, innerPadding as layout.FixedPadding, scrollBehavior,
            composer as Composer, 0,
        )
        return Unit
    }
}
