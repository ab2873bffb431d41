// Stand-in for a tooltip's frame under an invented name: the standard frame is a small surface around the content.
package tooltip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose
import composable.content

class TooltipFrames {
    fun frame(content: Any, composer: Composer, changed: Int) = compose(composer) {
        Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.inverseSurface) {
            Box(Modifier.padding(8.dp)) { content(content)() }
        }
    }

    companion object {
        @JvmField
        val standard = TooltipFrames()
    }
}
