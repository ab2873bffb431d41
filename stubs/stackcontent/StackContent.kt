// Stand-in for Decompose's child content under an invented name: the decompiled composable (scope, child, composer,
// changed) that draws a child, given the composer as the decompiled code casts it.
package stackcontent

import androidx.compose.runtime.Composer
import runtime.ComposerImpl

class StackContent(private val block: Function4<Any?, Any?, Any?, Any?, Any?>) {
    fun render(scope: Any?, instance: Any?, composer: Composer, changed: Int) {
        block(scope, instance, ComposerImpl.wrap(composer), changed)
    }
}
