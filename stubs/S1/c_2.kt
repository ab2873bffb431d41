// Stand-in for a composable that handles a channel's events under an obfuscated name: r runs [handler], a suspend
// function of one event, for each event the channel gives while the composable is shown.
package S1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import composable.compose
import kotlinx.coroutines.channels.ReceiveChannel

object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun r(events: ReceiveChannel<*>, handler: Function2<*, *, *>, composer: Composer, changed: Int) = compose(composer) {
        LaunchedEffect(events) { for (event in events) (handler as suspend (Any?) -> Unit)(event) }
    }
}
