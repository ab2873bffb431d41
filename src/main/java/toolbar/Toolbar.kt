package toolbar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ai.x.grok.R
import composable.compose
import icons.IconResource

/** The icons of the chat's small action buttons. */
object IconSpecs {
    @JvmField val actionIcon = IconResource(R.drawable.livedata_action_icon, false)
    @JvmField val secondaryIcon = IconResource(R.drawable.livedata_secondary_icon, false)
    @JvmField val acceptIcon = IconResource(R.drawable.livedata_accept_icon, false)
}

/** The settings menu's toggles, by kind. 0: the menu opens, or closes when open; 1: it closes. */
class MenuToggle(val selected: MutableState<Any?>, val expanded: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = kind == 0 && expanded.value != true
    }
}

/** The settings menu (kind 0): profile, activity and settings; a choice closes the menu, then goes there. */
class MenuContent(
    val onProfile: () -> Unit, val onActivity: () -> Unit, val onSettings: () -> Unit,
    val expanded: MutableState<Any?>, val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { (scope as ColumnScope).Items() }
        return Unit
    }

    @androidx.compose.runtime.Composable
    private fun ColumnScope.Items() {
        for ((label, action) in listOf(
            R.string.livedata_menu_profile to onProfile,
            R.string.livedata_menu_activity to onActivity,
            R.string.livedata_menu_settings to onSettings,
        )) {
            DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
                expanded.value = false
                action()
            })
        }
    }
}
