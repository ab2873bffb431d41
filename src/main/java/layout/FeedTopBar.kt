package layout

import androidx.compose.runtime.Composer
import app.chat.ui.AbstractComposeDecoder

/** The image feed list's top bar (kind 22): the connection indicator, with the realtime channel's status. */
class FeedTopBar(val kind: Int, private val state: imagefeed.ImageFeedState, private val onEvent: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        AbstractComposeDecoder.connectionIndicator(state.connection, composer as Composer, 0)
        return Unit
    }
}
