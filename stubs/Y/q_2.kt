// Stand-in for a merged composable lambda under an obfuscated name: a prompt bar's trailing icon, the send button
// that hands the prompt to the result callback.
package Y

import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import composable.compose

class q_2(
    private val index: Any?, private val prompt: Any?, private val onResult: Function1<*, *>, private val viewModel: Any?,
    private val expanded: Any?, private val callbacks: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { IconButton(onClick = { (onResult as (Any?) -> Any?)(prompt) }) { Text("Send") } }
        return Unit
    }
}
