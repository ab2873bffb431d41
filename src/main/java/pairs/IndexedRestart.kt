/*
 * Redraws one of five AbstractComposeDecoder composables with its two saved arguments when Compose
 * restarts the group.
 */
package pairs

import androidx.compose.runtime.Composer
import app.chat.ui.AbstractComposeDecoder as D

/** Re-runs a two-argument composable of AbstractComposeDecoder on recomposition; [kind] selects it. */
@Suppress("UNCHECKED_CAST")
class IndexedRestart(private val changed: Int, val kind: Int, private val first: Any?, private val second: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The saved flags, with the lowest bit set, are passed on instead of the incoming changed
        // value.
        val flags = this.changed or 1
        // Kinds 11 to 14 each pick their own composable, and any other kind draws
        // imageFeedDialogs. Each branch casts both arguments to its composable's types, so a
        // mismatched kind throws ClassCastException.
        when (kind) {
            11 -> D.userProfileScreen(first as userprofile.ProfileComponent, second as androidx.compose.ui.Modifier, composer, flags)
            12 -> D.scrollObserver(first as lazy.LazyListState, second as Function1<Any?, Any?>, composer, flags)
            13 -> D.focusEffect(first as imagefeed.ImageFeedEffect, second as focus.FocusRequester, composer, flags)
            14 -> D.downloadEffect(first as flows.SharedFlow, second as Function1<Any?, Any?>, composer, flags)
            else -> D.imageFeedDialogs(first as app.effects.ImageFeedComponent, second as imagestate.FeedDialogState, composer, flags)
        }
    }
}
