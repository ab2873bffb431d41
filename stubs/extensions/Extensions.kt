// Stand-ins under an invented name: Compose's collectAsState of a StateFlow, a pager's page animation (its
// transition and the callback of the page it settles on), and a size check.
package extensions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import composable.composeValue
import kotlinx.coroutines.flow.StateFlow
import nav.TransitionSpec

class PageAnimation(val spec: TransitionSpec, val onPageSelected: (Int) -> Unit)

object Extensions {
    @JvmStatic
    fun collectState(flow: StateFlow<*>, composer: Composer): State<*> = composeValue(composer) { flow.collectAsState() }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun pageAnimation(spec: TransitionSpec, onPageSelected: Function1<*, *>, defaults: Int): PageAnimation =
        PageAnimation(spec, onPageSelected as (Int) -> Unit)

    /** A dimension must not be negative. */
    @JvmStatic
    fun requireValid(value: Int) = require(value >= 0) { "A dimension must not be negative: $value" }
}
