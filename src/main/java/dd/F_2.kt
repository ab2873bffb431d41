/*
 * Re-runs one of three composables when Compose restarts a group, casting the three stored
 * arguments to that composable's parameter types; each call passes the stored changed flags with
 * bit 0 set and returns Unit.
 */
package dd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.customize.CustomizationContent
import app.customize.CustomizeActions
import app.customize.CustomizeState
import app.customize.DraftEditor
import app.customize.Instruction
import app.video.player.VideoPlayerContent
import o1.h_2

/** A merged restart lambda: a recomposition runs the decompiled function again (kind 3 CustomizationContent, kind 4 DraftEditor, kind 23 VideoPlayerContent.renderSurface; third is its media source). */
class F_2(val first: Any?, val second: Any?, val third: Any?, val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Any kind other than 3 and 23 falls through to DraftEditor, so kind 4 and unknown kinds
        // alike run it.
        if (kind == 3) {
            // With a stored changed of 6, the call receives 7.
            CustomizationContent(first as CustomizeState, second as CustomizeActions, third as Modifier, composer as Composer, changed or 1)
        } else if (kind == 23) {
            (first as VideoPlayerContent).renderSurface(second as h_2, third as W5.a_2, composer as Composer, changed or 1)
        } else {
            DraftEditor(first as Instruction, second as Function1<String, Unit>, third as Modifier, composer as Composer, changed or 1)
        }
        return Unit
    }
}
