// Stand-in for material3's tooltip scope and plain tooltip under decompiled names.
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import composable.content

typealias TooltipBoxScope = TooltipScope

@OptIn(ExperimentalMaterial3Api::class)
object Tooltips {
    /** PlainTooltip with its content; the other parameters keep their defaults. */
    @JvmStatic
    fun tooltip(
        scope: TooltipBoxScope, modifier: Modifier?, caretShape: Any?, maxWidth: Float, shape: Any?, contentColor: Long,
        containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any, composer: Composer,
        changed: Int, defaults: Int,
    ) = compose(composer) { scope.PlainTooltip(modifier ?: Modifier) { content(content)() } }
}
