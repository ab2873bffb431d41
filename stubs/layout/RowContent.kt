// Stand-ins for Compose's row scope and a tooltip's text under invented names.
package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import composable.compose
import material.TooltipBoxScope

/** A row's scope: fill gives a child the row's remaining width (RowScope.weight). */
interface RowContentScope : RowScope {
    fun fill(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)
}

/** A tooltip's text (kind 10). */
class TooltipTextContent(private val kind: Int, private val scope: TooltipBoxScope, private val text: String?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as androidx.compose.runtime.Composer) { Text(text ?: "") }
        return Unit
    }
}
