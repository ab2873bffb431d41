/*
 * Re-runs PresetChipRow with the chips, select callback and modifier it captured whenever Compose
 * restarts that call's group.
 */
package F

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.PresetChipRow
import app.customize.PresetId
import app.customize.PresetItem

/** A merged restart lambda: kind 2 runs PresetChipRow again. */
class O_2(val chips: List<PresetItem>, val onSelect: Function1<PresetId, Unit>, val modifier: Modifier?, val changed: Int, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Bit 0 is set on the saved changed mask, which Compose reads as a forced call.
        PresetChipRow(chips, onSelect, modifier, composer as Composer, changed or 1)
        return Unit
    }
}
