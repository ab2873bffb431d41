/*
 * Composable body that draws five menu entries in a fixed order, all sharing one handler built
 * from onSelect and action and stored in a remembered slot. Drawing is skipped entirely when the
 * change bits and composer allow it.
 */
package app.ui.menu

import androidx.compose.runtime.Composer
import app.modes.ActiveStateEntry
import app.modes.HeaderEntry
import app.modes.InactiveStateEntry
import app.modes.LowerEntry
import app.modes.MiddleEntry
import app.modes.TrailingEntry
import app.ui.SwitchLambda
import app.ui.components.MenuEntries

class DropdownMenuItems(val onSelect: Function1<Any?, Any?>, val action: () -> Unit, val flag: Boolean, val alternate: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer: Composer = p2 as Composer
        val changed: Int = (p3 as Number).toInt()
        // Skips only when changed and 0x11 equals 16 and the composer allows skipping; changed 17
        // always redraws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1633490746)
            val lambda = onSelect
            val onClick = action
            // Recreates the selection handler only when its inputs change.
            val invalid: Boolean = composer.changed(lambda) or composer.changed(onClick)
            // Composer.Empty here means no handler is stored yet, so the first composition always
            // builds one.
            var value: Any? = composer.rememberedValue()
            if (invalid || value === Composer.Empty) {
                value = SwitchLambda(17, lambda, onClick)
                composer.updateRememberedValue(value)
            }
            val handler: Function1<Any?, Unit> = value as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // Only the header receives flag, and it passes 8 as its change argument where the
            // other entries pass 0.
            MenuEntries.Entry(HeaderEntry(null, flag), handler, composer, 8)
            // alternate picks the active or inactive state entry; the three entries after it are
            // always shown.
            MenuEntries.Entry(if (alternate) ActiveStateEntry else InactiveStateEntry, handler, composer, 0)
            MenuEntries.Entry(MiddleEntry, handler, composer, 0)
            MenuEntries.Entry(LowerEntry, handler, composer, 0)
            MenuEntries.Entry(TrailingEntry, handler, composer, 0)
        }
        return Unit
    }

}
