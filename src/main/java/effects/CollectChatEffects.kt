/*
 * Turns chat effects from a flow into activity launches: a URL opens in a viewer, and a share link
 * opens in the system share chooser.
 */
package effects

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.chat3.ChatEffect
import kotlinx.coroutines.flow.Flow

/** Carries out the chat's one-time effects: a link is opened, a share link is offered to share. */
@Composable
fun CollectChatEffects(effects: Flow<Any>) {
    val context = LocalContext.current
    // Keyed on the flow, so a new flow cancels this collection and starts another; leaving the
    // composition stops it.
    LaunchedEffect(effects) {
        // Effects of any other type are skipped without a launch.
        effects.collect { effect ->
            val intent = when (effect) {
                is ChatEffect.OpenUrl -> Intent(Intent.ACTION_VIEW, Uri.parse(effect.url))
                is ChatEffect.ShareLink -> Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, effect.link), null)
                else -> return@collect
            }
            // NEW_TASK lets the launch work from a context that is not an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
