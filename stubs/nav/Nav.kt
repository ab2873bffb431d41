// Stand-ins for Decompose's Compose animations under invented names: a stack's animation, and a page transition's
// enter and exit parts (kind 1: a slide).
package nav

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation

typealias StackConfig = StackAnimation<Any, Any>

class TransitionSpec(val kind: Int, val enter: EnterTransition, val exit: ExitTransition)
