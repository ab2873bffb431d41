/*
 * Shows one suggestion as a full-width, rounded, tappable surface with its text; a tap calls
 * onClick.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.suggestions.Suggestion
import app.ui.theme.appShapes

@Composable
fun SuggestionItem(suggestion: Suggestion, onClick: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to Modifier; clickable is on the Surface's own modifier, so the
    // whole width reacts to taps.
    Surface((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick), shape = appShapes().rounded, tonalElevation = 1.dp) {
        Text(suggestion.text, Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
    }
}
