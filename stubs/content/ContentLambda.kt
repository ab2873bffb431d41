// Stand-in for a dialog's actions content under an invented name: kind 4 lays out the dismiss and confirm actions
// side by side at the end.
package content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import composable.compose
import runtime.ComposerImpl

class ContentLambda(val kind: Int, val dismiss: Any?, val confirm: Any) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            Row(horizontalArrangement = Arrangement.End) {
                (dismiss as Function2<Any?, Any?, Any?>?)?.invoke(ComposerImpl.wrap(currentComposer), 0)
                (confirm as Function2<Any?, Any?, Any?>).invoke(ComposerImpl.wrap(currentComposer), 0)
            }
        }
        return Unit
    }
}
