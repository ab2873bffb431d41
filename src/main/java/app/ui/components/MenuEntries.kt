package app.ui.components

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.modes.ImageMenuEntry
import composable.compose

/** The entries of an image's action menu. */
object MenuEntries {
    /** One menu item for [entry]; choosing it hands the entry to [onSelect]. */
    @JvmStatic
    fun Entry(entry: ImageMenuEntry, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) = compose(composer) {
        DropdownMenuItem(text = { Text(entry.label) }, onClick = { onSelect(entry) }, enabled = entry.enabled)
    }
}
