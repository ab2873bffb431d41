/*
 * Builds the preset row of the Customize sheet. For each preset item it resolves a title and
 * description, then draws a PresetOption that fills an equal share of the flow row. A click
 * selects the item's id.
 */
package f1

import ai.x.grok.R
import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.customize.Concise
import app.customize.CustomDraft
import app.customize.Formal
import app.customize.PresetId
import app.customize.PresetItem
import app.customize.PresetOption
import app.customize.Socratic
import app.customize.UnknownState
import composable.compose

/** A merged composable lambda: kind 1 is the Customize sheet's preset row content, one PresetOption a preset; a click selects it. */
class l_2(val chips: List<PresetItem>, val kind: Int, val onSelect: Function1<PresetId, Unit>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        lateinit var context: Context
        // Reads the context once inside a composition so the loop below can resolve strings;
        // context is lateinit and is read only after this call sets it.
        compose(c) { context = LocalContext.current }
        for (chip in chips) {
            // An UnknownState brings its own title and description; the four fixed presets take
            // theirs from string resources.
            val (title, description) = when (val type = chip.type) {
                is UnknownState -> type.title to type.description
                Concise -> context.getString(R.string.customize_concise) to context.getString(R.string.customize_concise_description)
                Formal -> context.getString(R.string.customize_formal) to context.getString(R.string.customize_formal_description)
                Socratic -> context.getString(R.string.customize_socratic) to context.getString(R.string.customize_socratic_description)
                CustomDraft -> context.getString(R.string.customize_custom) to context.getString(R.string.customize_custom_description)
            }
            val onClick = of.a_2 { onSelect(chip.id) }
            // Every chip gets weight(1f), which splits each row's free width equally; for example,
            // three chips on a row get a third each.
            val weighted = with(scope as FlowRowScope) { Modifier.weight(1f) }
            // Keying the group on the id's hash keeps each option's composition state with its
            // preset when the list is reordered; chips with equal ids share a key.
            c.startReplaceGroup(chip.id.hashCode())
            PresetOption(title, description, chip.isSelected, onClick, weighted, c, 0)
            c.endReplaceGroup()
        }
        return Unit
    }
}
