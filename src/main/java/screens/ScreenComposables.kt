package screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ScreenLambda
import app.compose.endRestart
import composable.compose

object ScreenComposables {
    /** [text] as a heading; recomposed by ScreenLambda kind 4. */
    @JvmStatic
    fun Heading(text: String, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(402316271)
        compose(restart) { Text(text, modifier, style = MaterialTheme.typography.headlineSmall) }
        endRestart(restart, ScreenLambda(text, modifier, changed, 4))
    }
}
