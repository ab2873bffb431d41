/*
 * Holds composable slot content as a three-argument function, where what first and second mean
 * depends on kind. The invoke casts the composer, enters compose and branches on kind: 2 draws one
 * suggestion row per item of a set, 27 lays out the profile body inside the given padding and
 * routes edits to the profile component, and any other kind draws a conversation item for each
 * list entry.
 */
package composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder as D
import composable.compose
import app.profile.ProfileEvent

/**
 * Slot content keyed by [kind]: the follow-up suggestion rows (2), the profile edit screen's body (27: avatar, fields,
 * birth date), or the conversation list's rows (28).
 */
@Suppress("UNCHECKED_CAST")
class SlotLambda(val kind: Int, private val first: Any?, private val second: Any?) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The scope is read only by kind 27, as padding; changed is not consulted, so each call
     * composes its whole branch.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            // Any kind other than 2 or 27 takes the conversation branch, which expects first to be
            // a ConversationList and second its click callback.
            when (kind) {
                // Here first is the set of suggestions and second the click callback; each row
                // gets an ItemClick that pairs the callback with its own item.
                2 -> Column {
                    (first as Set<support.SuggestionItem>).forEach { item ->
                        D.suggestionRow(item, menus.ItemClick(second as Function1<Any?, Any?>, item as Any?), Modifier, runtime.ComposerImpl.wrap(currentComposer), 0)
                    }
                }
                27 -> {
                    val component = first as userprofile.ProfileComponent
                    // Reading State.value during composition subscribes this body to the profile
                    // state, so a new profile recomposes it.
                    val profile = ((second as State<*>).value as app.profile.UserProfileState).profile
                    // The scope argument is taken as the host's PaddingValues and applied to the
                    // whole column.
                    Column(Modifier.padding(scope as PaddingValues)) {
                        // A missing avatar becomes an empty string, and so do a missing name and
                        // username below.
                        D.avatarHeader(profile.avatar.orEmpty(), Modifier, runtime.ComposerImpl.wrap(currentComposer), 0)
                        // Field edits arrive as untyped values and are cast to ProfileEvent before
                        // the component gets them.
                        D.profileFieldsSection(
                            this, profile.name.orEmpty(), profile.username.orEmpty(), { event: Any? -> component.sendEvent(event as ProfileEvent) },
                            runtime.ComposerImpl.wrap(currentComposer), 0,
                        )
                        // The section hands back a bare LocalDate, which is wrapped in
                        // BirthDateChanged here.
                        D.birthDateSection(
                            this, profile.birthDate, { date: Any? -> component.sendEvent(ProfileEvent.BirthDateChanged(date as dates.LocalDate)) },
                            runtime.ComposerImpl.wrap(currentComposer), 0,
                        )
                    }
                }
                else -> (first as conversationlist.ConversationList).items.forEach { item ->
                    D.conversationItem(item, second as Function1<Any?, Any?>, Modifier, runtime.ComposerImpl.wrap(currentComposer), 0)
                }
            }
        }
        // Every branch ends here, so the slot always yields Unit.
        return Unit
    }
}
