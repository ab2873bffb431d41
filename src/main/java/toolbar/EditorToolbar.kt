/*
 * Draws the image editor's toolbar as one Compose row of text buttons around a slot the caller
 * supplies.
 */
package toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ai.x.grok.R
import composable.compose
import composable.content

object EditorToolbar {
    /** The image editor's toolbar: close, the content slot, save (only for an image that is not on the device) and share. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun render(
        canSave: Boolean, onClose: () -> Unit, onSave: () -> Unit, onShare: () -> Unit, modifier: Modifier, slot: Any,
        composer: Composer, changed: Int,
    ) = compose(composer) {
        // The buttons and the slot are centered vertically across the full width.
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.editor_close)) }
            // Weight 1 makes the slot take all leftover width, which pushes save and share to the
            // row's end.
            Row(Modifier.weight(1f)) { content(slot)() }
            // Without canSave the save button is left out entirely, so share sits right after the
            // slot.
            if (canSave) TextButton(onClick = onSave) { Text(stringResource(R.string.editor_save)) }
            TextButton(onClick = onShare) { Text(stringResource(R.string.editor_share)) }
        }
    }
}
