/*
 * Draws content on a Material Surface, padded by 8dp and raised by the level of the given measure.
 */
package panel

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose
import composable.content
import units.Measure

/** A raised panel around rich content; its [measure] is how far it is raised. */
object Panels {
    @JvmStatic
    fun panel(
        modifier: Modifier?, color: Long, contentColor: Long, shape: Any?, border: Any?, padding: Any?, elevation: Long,
        interaction: Any?, measure: Measure?, shadow: Long, content: Any, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = compose(composer) {
        // A null measure gives 0dp tonal and shadow elevation. Both use the same level, so level 2
        // raises and shades the surface by 2dp. A null modifier falls back to Modifier.
        Surface(modifier ?: Modifier, tonalElevation = (measure?.level ?: 0).dp, shadowElevation = (measure?.level ?: 0).dp) {
            androidx.compose.foundation.layout.Box(Modifier.padding(8.dp)) { content(content)() }
        }
    }
}
