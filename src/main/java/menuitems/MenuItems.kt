/*
 * Composable menu entries for each load state: one row per ready entry with a remove button, a
 * single retry row, or a progress row. Callbacks are untyped functions that receive the entry
 * string.
 */
package menuitems

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import menu.ReadyMenuState

/** The entries of a menu that loads them: ready, failed (retry) and loading. */
object MenuItems {
    /** One item per entry: choosing it hands it to [onSelect], its remove button to [onRemove]. */
    @JvmStatic
    fun ReadyItems(state: ReadyMenuState, onSelect: (Any?) -> Any?, onRemove: (Any?) -> Any?, modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) {
            // An empty list draws nothing. Duplicate entries draw duplicate rows, each passing the
            // same string to the callbacks.
            for (item in state.items) {
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = { onSelect(item) },
                    modifier = modifier ?: Modifier,
                    trailingIcon = { TextButton(onClick = { onRemove(item) }) { Text("Remove") } },
                )
            }
        }

    @JvmStatic
    fun RetryItem(changed: Int, composer: Composer, modifier: Modifier?, onRetry: () -> Any?) = compose(composer) {
        // A click calls onRetry and drops its result.
        DropdownMenuItem(text = { Text("Couldn't load. Retry") }, onClick = { onRetry() }, modifier = modifier ?: Modifier)
    }

    @JvmStatic
    fun IdleItem(changed: Int, composer: Composer, modifier: Modifier?, label: String?) = compose(composer) {
        Row(modifier ?: Modifier) {
            CircularProgressIndicator()
            // With a null label only the spinner shows.
            if (label != null) Text(label)
        }
    }
}
