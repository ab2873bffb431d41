/*
 * Re-runs PresetOption with its captured title, description, selection, click handler and modifier
 * whenever Compose restarts that call's group.
 */
package Sd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.PresetOption

/** A merged restart lambda: kind 4 runs PresetOption again. */
class b_2(
    val title: String, val description: String, val isSelected: Boolean, val onClick: of.a_2, val modifier: Modifier,
    val changed: Int, val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Only the saved changed mask is altered, with its force bit set.
        PresetOption(title, description, isSelected, onClick, modifier, composer as Composer, changed or 1)
        return Unit
    }
}
