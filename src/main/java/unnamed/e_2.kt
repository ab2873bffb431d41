/*
 * Fills a lazy list with one PersonalityCard per entry of personalities, keyed by that
 * personality's id. Every card gets the same isCustomized flag and a click action that hands its
 * own personality to onSelect.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import model.Personality
import picker.PersonalityCard
import runtime.ComposerImpl

/** The personality grid's content: a card for each personality, whose click selects it. */
class e_2(
    val personalities: List<Personality>,
    val isCustomized: Boolean,
    val onSelect: (Personality) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Lazy list keys must be unique, so two personalities with the same id cannot appear
        // together. The row's index is only used to look up its personality.
        scope.items(personalities.size, { personalities[it].id }) { index ->
            val personality = personalities[index]
            // The lambda given to of.a_2 captures this row's personality rather than the index, so
            // a tap reports the card that was tapped.
            PersonalityCard(personality, isCustomized, of.a_2 { onSelect(personality) }, Modifier, ComposerImpl.wrap(currentComposer), 0)
        }
    }
}
