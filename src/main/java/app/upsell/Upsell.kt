/*
 * Lays out an upsell as a centred column of the placement's title, its text and an upgrade button,
 * and adds two paddings edge by edge. combinedPadding resolves start and end as left to right, so
 * first (8, 4, 8, 4) plus second (16, 0, 16, 0), in start, top, end, bottom order, gives (24, 4,
 * 24, 4).
 */
package app.upsell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.buttons.AppButton
import app.ui.buttons.FilledButtonStyle

/** Where an upsell is shown; its text follows from it. */
enum class UpsellPlacement(val title: String, val text: String) {
    /**
     * The only placement; UpsellScreen shows its title and text exactly as written here.
     */
    Upsell("Upgrade to SuperGrok", "Get higher limits and the newest features."),
}

/** The upsell: its title and text, and the button that starts the upgrade ([onUpgrade]). */
@Composable
fun UpsellScreen(placement: UpsellPlacement, onUpgrade: () -> Unit, modifier: Modifier = Modifier) {
    // The 24dp inset is added to the caller's modifier, and the three children sit 16dp apart.
    Column(modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(placement.title, style = MaterialTheme.typography.headlineSmall)
        Text(placement.text)
        // The button label is fixed, and each tap calls onUpgrade directly.
        AppButton(text = "Upgrade", style = FilledButtonStyle.Medium, onClick = onUpgrade)
    }
}

/** The sum of two paddings, side by side (left to right). */
fun combinedPadding(first: PaddingValues, second: PaddingValues): PaddingValues = PaddingValues(
    first.calculateStartPadding(LayoutDirection.Ltr) + second.calculateStartPadding(LayoutDirection.Ltr),
    first.calculateTopPadding() + second.calculateTopPadding(),
    first.calculateEndPadding(LayoutDirection.Ltr) + second.calculateEndPadding(LayoutDirection.Ltr),
    first.calculateBottomPadding() + second.calculateBottomPadding(),
)
