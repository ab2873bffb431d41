// Stand-in for Compose animation's AnimatedVisibility (in a row) and AnimatedContent under an obfuscated name, called
// as the decompiled code calls them: a with a Boolean shows the content (AnimatedVisibilityScope, composer, changed)
// while visible, with the default transitions where an argument is null; a with a target state is AnimatedContent
// (the arguments, changed flags and defaults go to the compiled function).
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

    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) */
    @JvmStatic
    fun a(
        targetState: Any?, modifier: Any?, transitionSpec: Any?, contentAlignment: Any?, label: String, contentKey: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val method = Class.forName("androidx.compose.animation.AnimatedContentKt").methods.first {
            it.name == "AnimatedContent" && it.parameterCount == 10 && it.parameterTypes[0] == Any::class.java
        }
        method.invoke(null, targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content, composer, changed, defaults)
    }
}
