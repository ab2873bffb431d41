/*
 * Draws the upgrade prompt's single button for a slot that is given a scope, a composer and change
 * flags. Only the composer is used.
 */
package labels

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ai.x.grok.R
import composable.compose

/** The upgrade prompt's content (kind 29): a button to upgrade, within the content padding. */
class UpgradeContent(val kind: Int, val onUpgradeClick: () -> Unit, val contentPadding: PaddingValues) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            // The padding is set on the button's own modifier, so the content padding becomes
            // space around the button, and a click calls onUpgradeClick directly.
            Button(onUpgradeClick, Modifier.padding(contentPadding)) { Text(stringResource(R.string.livedata_upgrade)) }
        }
        // The slot's result is Unit and is ignored.
        return Unit
    }
}
