package B

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import model.Personality

/**
 * A merged composable lambda of an animated-visibility scope: kind 11 is the highlight that a selected personality's
 * card fades in over itself, a faint tint of the theme's primary colour.
 */
class j_2(val kind: Int, val personality: Personality) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) { Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary.copy(alpha = 0.12f))) }
        return Unit
    }
}
