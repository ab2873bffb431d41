package blocks

import androidx.compose.runtime.Composer
import app.chat.ui.AbstractComposeDecoder as D

/** Re-runs a one-argument composable of AbstractComposeDecoder on recomposition; [kind] selects it. */
class ValueRestart(private val value: Any?, private val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = this.changed or 1
        when (kind) {
            22 -> D.connectionIndicator(value as imagestate.ConnectionStatus, composer, flags)
            23 -> D.scrollToTopButton(value as lazy.LazyListState, composer, flags)
            else -> D.centeredNotice(value as layout.PaddingValues, composer, flags)
        }
    }
}

/** Re-runs AbstractComposeDecoder.avatarHeader: ScreenLambda kind 5. */
typealias AvatarRestart = app.chat.ScreenLambda
