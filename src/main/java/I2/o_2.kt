/*
 * Re-runs CustomizeSheet with the component, modifier and defaults mask it captured whenever
 * Compose restarts that call's group.
 */
package I2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.CustomizeComponent
import app.customize.CustomizeSheet

/** A merged restart lambda: kind 7 runs CustomizeSheet again. */
class o_2(val component: Any?, val modifier: Modifier?, val changed: Int, val defaults: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The defaults mask passes through as saved; only the changed mask gets its force bit.
        CustomizeSheet(component as CustomizeComponent, modifier, composer as Composer, changed or 1, defaults)
        return Unit
    }
}
