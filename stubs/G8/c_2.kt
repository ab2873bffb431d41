// Stand-in for a merged restart lambda under an obfuscated name: kind 10 recomposes app.util's activeChildContent.
package G8

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class c_2(private val changed: Int, private val kind: Int, private val first: Any?, private val second: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        app.util.activeChildContent(first as app.customize.f0_2, second as Modifier, composer as Composer, changed or 1)
        return Unit
    }
}
