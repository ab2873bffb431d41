package upsellscopes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.schedule.ScheduleState
import app.size.AppUtils
import appstate.ChatState
import upgrade.UpgradeState
import upsell.UpsellContent

/** Recomposes AppUtils.upsellContent with the arguments it was drawn with. */
class UpsellRestart(
    private val scope: ChatState,
    private val variant: UpgradeState,
    private val content: UpsellContent?,
    private val state: ScheduleState?,
    private val padding: PaddingValues,
    private val onUpgradeClicked: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        AppUtils.upsellContent(scope, variant, content, state, padding, onUpgradeClicked, modifier, composer, this.changed or 1)
}
