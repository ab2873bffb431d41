package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.livedata.ComposeUtils
import app.schedule.ScheduleState
import composable.compose
import app.compose.endRestart
import androidx.compose.material3.Text

/** Composables that app/chat2 calls under this name. */
object ComposeUiHelpers {
    /** The header's settings row: ComposeUtils.BlurredSettingsRow, taking the click actions that app/chat2 holds. */
    @JvmStatic
    fun renderHeaderSection(
        changed: Int, composer: Composer, modifier: Modifier, hazeState: ScheduleState, onProfile: () -> Any?,
        onActivity: () -> Any?, onSettings: () -> Any?, topChrome: Boolean,
    ) = ComposeUtils.BlurredSettingsRow(changed, composer, modifier, hazeState, { onProfile() }, { onActivity() }, { onSettings() }, topChrome)

    /** [spec]'s text; recomposed by ComponentLambda kind 24. */
    @JvmStatic
    fun renderTextBlock(spec: textblocks.TextBlockSpec, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1708125961)
        compose(restart) { Text(spec.text) }
        endRestart(restart, app.chat.ComponentLambda(spec, changed, 24))
    }
}
