/*
 * Draws one settings row with text on the left and a switch on the right, and the switch holds no
 * state of its own.
 */
package app.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.appColors

/** A setting that is on or off: its title, an optional [subtitle] under it, and the switch. */
@Composable
fun SwitchRow(title: String, modifier: Modifier = Modifier, subtitle: String? = null, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the text column all the width the switch leaves, which pushes the switch
        // to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) Text(subtitle, color = appColors().textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        // The caller must feed the new value back into checked, or the switch stays where it was.
        Switch(checked, onCheckedChange)
    }
}
