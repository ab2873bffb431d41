// Stand-in for the design system's button content under an invented name: the content laid out in a row inside its
// padding (or the size preset's), in the button's content colour (a state holding D3.D_2).
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.button.ButtonSize
import composable.compose
import runtime.ComposerImpl

class ButtonContentComposable(
    val padding: F2.F0_2?,
    val size: ButtonSize,
    val interactionSource: s4.A_2?,
    val content: s3.d_2,
    val contentColor: k3.u1_2<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            CompositionLocalProvider(LocalContentColor provides Color((contentColor.value as D3.D_2).a.toULong())) {
                Row(Modifier.padding(padding ?: size.contentPadding), verticalAlignment = Alignment.CenterVertically) {
                    content.invoke(ComposerImpl.wrap(androidx.compose.runtime.currentComposer), 0)
                }
            }
        }
        return Unit
    }
}
