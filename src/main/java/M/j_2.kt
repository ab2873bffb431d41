/*
 * Re-runs ActionButton with the captured click handler and modifier whenever Compose restarts its
 * group.
 */
package M

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.ActionButton

/** A merged restart lambda: kind 6 runs ActionButton again. */
class j_2(val onClick: of.a_2, val modifier: Modifier?, val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // ActionButton takes the mask and composer first, then the modifier and click handler.
        ActionButton(changed or 1, composer as Composer, modifier, onClick)
        return Unit
    }
}
