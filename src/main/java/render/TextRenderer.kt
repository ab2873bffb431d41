package render

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ScreenLambda
import app.compose.endRestart
import composable.compose

/** Text to measure: its source, placeholders and style (app/di/DispatchLambda case 1); the renderer of ScreenLambda kind 3. */
class TextRenderer(val text: text.TextSource?, val placeholders: List<Any>, val style: text.TextOptions?) {
    constructor() : this(null, emptyList(), null)

    companion object {
        /** [text] in the body style; recomposed by ScreenLambda kind 3. */
        @JvmStatic
        fun RenderedText(text: String, modifier: Modifier, composer: Composer, changed: Int) {
            val restart = composer.startRestartGroup(-1207412663)
            compose(restart) { Text(text, modifier, style = MaterialTheme.typography.bodyLarge) }
            endRestart(restart, ScreenLambda(text, modifier, changed, 3))
        }
    }
}
