package dd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.CustomizationContent
import app.customize.CustomizeActions
import app.customize.CustomizeState
import app.customize.DraftEditor
import app.customize.Instruction

/** A merged restart lambda: a recomposition runs the decompiled function again (kind 3 CustomizationContent, kind 4 DraftEditor). */
class F_2(val first: Any?, val second: Any?, val modifier: Modifier, val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        if (kind == 3) {
            CustomizationContent(first as CustomizeState, second as CustomizeActions, modifier, composer as Composer, changed or 1)
        } else {
            DraftEditor(first as Instruction, second as Function1<String, Unit>, modifier, composer as Composer, changed or 1)
        }
        return Unit
    }
}
