// Stand-in for Compose animation's exit transition under an invented name: a fade out.
package transitions

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut

object TransitionUtils {
    @JvmStatic
    fun exitTransition(): ExitTransition = fadeOut()
}
