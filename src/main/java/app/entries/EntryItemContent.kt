package app.entries

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.sections.ActionEntry
import composable.compose

/** A lazy item's content that shows an action entry's title; a click hands the entry to [onClick] (kind 1). */
class EntryItemContent(
    private val onClick: Function2<Any?, Any?, Any?>,
    private val entry: ActionEntry,
    @Suppress("unused") private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { Text(entry.title, Modifier.clickable { onClick(entry, null) }) }
        return Unit
    }
}
