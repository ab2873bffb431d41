/*
 * Draws the upgrade offer card: a centred title over a button that calls onUpgradeClicked.
 */
package offers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import composable.compose

object OfferCards {
    /** The upgrade offer: its title and the button that starts the upgrade. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun upgradeOffer(padding: PaddingValues, onUpgradeClicked: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        compose(composer) {
            // The caller's padding is applied first, and the card's own 24dp sits inside it.
            // Children are centred horizontally.
            Column(modifier.padding(padding).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.upsell_offer_title))
                // A 16dp gap separates the title from the button.
                Spacer(Modifier.height(16.dp))
                // Both texts come from string resources, so they follow the device's locale.
                Button(onClick = onUpgradeClicked) { Text(stringResource(R.string.upsell_offer_upgrade)) }
            }
        }
}
