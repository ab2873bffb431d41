// Stand-in for a merged composable lambda under an obfuscated name: kind 3 is a lazy-list row that shows an item's
// label and hands the item to onSelect when clicked; kind 15 is the Customize sheet's content: its top bar with the
// save (ActionButton), then the customization once its state has loaded, or the load error with a reload.
package A2

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.customize.ActionButton
import app.customize.CustomizationContent
import app.customize.CustomizeComponent
import app.customize.CustomizeState
import app.load.LoadError
import app.load.LoadState
import composable.compose

class l_2(private val kind: Int, private val first: Any?, private val second: Any?) : Function3<Any?, Any?, Any?, Any?> {
    constructor(kind: Int, item: H0.i_2, onSelect: Function1<Any?, Any?>) : this(kind, item as Any?, onSelect as Any?)

    constructor(kind: Int, component: CustomizeComponent, state: State<LoadState<CustomizeState>>) : this(kind, component as Any?, state as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        if (kind == 15) {
            val component = first as CustomizeComponent
            ActionButton(0, composer as Composer, null, Zc.k_2(0, component, CustomizeComponent::class.java, "save", "save()V", 0, 13))
            val state = (second as State<LoadState<CustomizeState>>).value
            if (state is LoadError) {
                compose(composer) {
                    Text(stringResource(R.string.customize_load_failed), Modifier.padding(16.dp))
                    TextButton({ component.reload() }) { Text(stringResource(R.string.customize_retry)) }
                }
            }
            val loaded = state.valueOrNull()
            if (loaded != null) CustomizationContent(loaded, component, Modifier, composer, 0)
            return Unit
        }
        val item = first as H0.i_2
        val row: @Composable () -> Unit = { Text(item.label, Modifier.clickable { (second as Function1<Any?, Any?>)(item) }) }
        (row as Function2<Composer, Int, Unit>).invoke(composer as Composer, 0)
        return Unit
    }
}
