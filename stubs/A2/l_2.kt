// Stand-in for a merged composable lambda under an obfuscated name: kind 3 is a lazy-list row that shows an item's
// label and hands the item to onSelect when clicked; kind 15 is the Customize sheet's content, the customization
// once its state has loaded.
package A2

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.customize.CustomizationContent
import app.customize.CustomizeComponent
import app.customize.CustomizeState
import app.load.LoadState

class l_2(private val kind: Int, private val first: Any?, private val second: Any?) : Function3<Any?, Any?, Any?, Any?> {
    constructor(kind: Int, item: H0.i_2, onSelect: Function1<Any?, Any?>) : this(kind, item as Any?, onSelect as Any?)

    constructor(kind: Int, component: CustomizeComponent, state: State<LoadState<CustomizeState>>) : this(kind, component as Any?, state as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 15) {
            val loaded = (second as State<LoadState<CustomizeState>>).value.valueOrNull()
            if (loaded != null) CustomizationContent(loaded, first as CustomizeComponent, Modifier, composer as Composer, 0)
            return Unit
        }
        val item = first as H0.i_2
        val row: @Composable () -> Unit = { Text(item.label, Modifier.clickable { (second as Function1<Any?, Any?>)(item) }) }
        (row as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}
