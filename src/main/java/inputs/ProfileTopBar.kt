/*
 * Draws the profile screen's top app bar in the caller's composer. Its back button reaches the
 * screen's events through a function reference that is cast to a one-argument function each time
 * the bar is invoked.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package inputs

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import composable.compose
import app.profile.ProfileEvent

/** The profile screen's top bar (kind 6): its title, and back, which clears the focus first so the last edit is kept. */
class ProfileTopBar(
    private val component: userprofile.ProfileComponent, private val sendEvent: reflection.FunctionReference,
    private val focusManager: focus.FocusManager, private val state: State<*>, val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The reference must take exactly one argument; any other shape fails here with a
        // ClassCastException, before anything is drawn.
        val send = sendEvent as Function1<Any?, Any?>
        compose(composer as Composer) {
            // The title comes from the profile_details string resource. The navigation icon is a
            // text button showing an arrow glyph rather than an icon.
            TopAppBar(
                title = { Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.profile_details)) },
                navigationIcon = {
                    TextButton({
                        focusManager.clearFocus()
                        send(ProfileEvent.Back)
                    }) { Text("←") }
                },
            )
        }
        // Unit is the slot lambda's result; nothing reads it.
        return Unit
    }
}
