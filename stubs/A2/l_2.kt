// Stand-in for a merged composable lambda under an obfuscated name: kind 3 is a lazy-list row that shows an item's
// label and hands the item to onSelect when clicked.
package A2

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class l_2(private val kind: Int, private val item: H0.i_2, private val onSelect: Function1<Any?, Any?>) :
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val row: @Composable () -> Unit = { Text(item.label, Modifier.clickable { onSelect(item) }) }
        (row as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}
