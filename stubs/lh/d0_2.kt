// Stand-in for a settings-row and bottom-sheet helper file under an obfuscated name: t = a row with a title, a
// description and a switch (bit 5 of [defaults] leaves it enabled); S = the state (material3's SheetState) of a
// sheet that opens fully.
package lh

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composable.compose
import composable.content

object d0_2 {
    @JvmStatic
    fun t(
        title: Any,
        modifier: Modifier,
        icon: Any?,
        description: Any?,
        checked: Boolean,
        enabled: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = compose(composer) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                content(title)()
                description?.let { content(it)() }
            }
            Switch(checked, onCheckedChange, enabled = defaults and 32 != 0 || enabled)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun S(composer: Composer): Any {
        lateinit var state: SheetState
        compose(composer) { state = rememberModalBottomSheetState(skipPartiallyExpanded = true) }
        return state
    }
}
