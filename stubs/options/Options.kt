// Stand-ins for Decompose's stackAnimation and its default animator under decompiled names.
package options

import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

object Options {
    @JvmStatic
    fun create(animator: StackAnimator, predictiveBack: Any?, defaults: Int): StackAnimation<Any, Any> = stackAnimation(animator)
}
