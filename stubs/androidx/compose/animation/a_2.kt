// Stand-in for Compose animation's AnimatedVisibility (in a row) under an obfuscated name: a shows the content
// (AnimatedVisibilityScope, composer, changed) while visible, with the default transitions where an argument is null.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import composable.contentOf

object a_2 {
    @JvmStatic
    fun a(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, p5: Any?,
        block: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        AnimatedVisibility(
            visible, modifier ?: Modifier, enter ?: (fadeIn() + expandIn()), exit ?: (fadeOut() + shrinkOut()), label ?: "AnimatedVisibility",
            contentOf<@Composable AnimatedVisibilityScope.() -> Unit>(block),
        )
    }
}
