// Stand-in for a merged composable lambda under an obfuscated name: kind 15 = a video prompt bar's placeholder, the
// hint for its input mode.
package G

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.imagefeed.P_2
import app.imagefeed.S_2
import app.imagefeed.T_2
import composable.compose

class g_2(private val prompt: Any?, private val callbacks: Any?, private val expanded: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val hint = when (prompt) {
            S_2.a -> "Describe the video"
            T_2.a -> "What should it say?"
            is P_2 -> "Describe the edit"
            else -> "Describe an image"
        }
        compose(composer as Composer) { Text(hint) }
        return Unit
    }
}
