/*
 * Keeps the arguments of one AbstractComposeDecoder call so it can be run again with them, either
 * imageFeedScreen or searchResultsList. Each public constructor packs its six arguments into one
 * array, in order. invoke casts them back by position and picks the target by kind.
 */
package providers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder as D

/** Re-runs AbstractComposeDecoder.imageFeedScreen, or (kind 2) searchResultsList. */
@Suppress("UNCHECKED_CAST")
class FeedRestart private constructor(private val args: Array<Any?>, private val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Image-feed arguments. kind is fixed at 0, so invoke takes the imageFeedScreen branch.
     */
    constructor(
        screenScope: theme.ScreenScope, state: imagefeed.ImageFeedState, onBack: functions.Action, onEvent: Function1<Any?, Any?>,
        contentPadding: layout.FixedPadding, scrollBehavior: scrolling.ScrollBehavior, changed: Int,
    ) : this(arrayOf(screenScope, state, onBack, onEvent, contentPadding, scrollBehavior), changed, 0)

    /**
     * Search-list arguments. The caller supplies kind, and invoke reaches searchResultsList only
     * when it is 2.
     */
    constructor(
        items: List<*>, query: String?, padding: layout.PaddingValues, onItemClick: Function1<Any?, Any?>,
        onItemLongClick: Function1<Any?, Any?>, modifier: Modifier, changed: Int, kind: Int,
    ) : this(arrayOf(items, query, padding, onItemClick, onItemLongClick, modifier), changed, kind)

    /**
     * The changed passed in here is ignored. The flags saved at creation, with the low bit set, go
     * to the call, and the casts must match the constructors' order.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val a = args
        if (kind == 2) {
            D.searchResultsList(
                a[0] as List<*>, a[1] as String?, a[2] as layout.PaddingValues, a[3] as Function1<Any?, Any?>,
                a[4] as Function1<Any?, Any?>, a[5] as Modifier, composer, this.changed or 1,
            )
        } else {
            D.imageFeedScreen(
                a[0] as theme.ScreenScope, a[1] as imagefeed.ImageFeedState, a[2] as functions.Action, a[3] as Function1<Any?, Any?>,
                a[4] as layout.FixedPadding, a[5] as scrolling.ScrollBehavior, composer, this.changed or 1,
            )
        }
    }
}
