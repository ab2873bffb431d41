// Stand-in for Compose foundation's FlowRow under an obfuscated name; bits 3 and 5 of [defaults] leave the item
// alignment and the line limit at their defaults.
package F2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composable.compose
import composable.contentOf

object a0_2 {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun b(
        modifier: Modifier,
        horizontal: Arrangement.Horizontal,
        vertical: Arrangement.Vertical,
        itemAlignment: Alignment.Vertical?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = compose(composer) {
        // Only bits 3 and 5 of defaults are read here: a set bit for the modifier, either
        // arrangement or maxItemsInEachRow still passes the given value, where FlowRow would use
        // its own default.
        FlowRow(
            modifier, horizontal, vertical,
            if (defaults and 8 != 0) Alignment.Top else itemAlignment!!,
            maxItemsInEachRow,
            if (defaults and 32 != 0) Int.MAX_VALUE else maxLines,
            content = contentOf<@Composable FlowRowScope.() -> Unit>(content),
        )
    }
}
