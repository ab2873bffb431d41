package feedgrid

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder
import composable.compose

/** The image feed's bottom bar: the prompt input's focus target; while the feed loads, the loading notice. */
class FeedTopContent(
    private val screenScope: theme.ScreenScope, private val state: State<*>, private val scrollBehavior: scrolling.ScrollBehavior,
    private val focusRequester: focus.FocusRequester, private val component: app.effects.ImageFeedComponent, private val feed: imagefeed.FeedData,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            Column(Modifier) {
                if (feed.result is results.Loading) {
                    AbstractComposeDecoder.centeredNotice(androidx.compose.foundation.layout.PaddingValues(), runtime.ComposerImpl.wrap(androidx.compose.runtime.currentComposer), 0)
                }
            }
        }
        return Unit
    }
}
