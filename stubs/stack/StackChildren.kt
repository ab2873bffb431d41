// Stand-in for Decompose's stack animation internals under invented names: the real StackAnimation; a child being
// shown (its component, its transition and the animator that turns them into a modifier), the scope it is animated
// in (the real AnimatedVisibilityScope), and the content that draws a child.
package stack

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

typealias StackAnimation = com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation<Any, Any>

typealias StackAnimationScope = AnimatedVisibilityScope

class StackChild(val instance: Any?, val transition: Any?, val animator: Animator?) {
    /** Fades the child in and out as its visibility scope enters and exits. */
    class Animator {
        @OptIn(ExperimentalAnimationApi::class)
        fun animatedModifier(scope: StackAnimationScope, transition: Any?, composer: Composer, changed: Int): Modifier =
            with(scope) { Modifier.animateEnterExit(enter = fadeIn(), exit = fadeOut()) }
    }
}
