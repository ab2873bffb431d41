/*
 * Supplies a tooltip's content as a lambda taking scope, composer and flags.
 */
package texts

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import composable.compose

/** A tooltip's content, by kind. 6: a plain tooltip with [text]. */
class TooltipText(val text: String, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The kind is not read here; scope must be a TooltipScope, or the cast throws.
        compose(composer as Composer) { (scope as TooltipScope).PlainTooltip { Text(text) } }
        return Unit
    }
}
