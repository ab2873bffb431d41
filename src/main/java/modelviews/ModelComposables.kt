/*
 * Draws a model's list row and its detail block. Each is drawn inside a restart group that
 * registers it again for recomposition through ComponentLambda, with its own kind.
 */
package modelviews

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.chat.ComponentLambda
import app.compose.endRestart
import composable.compose
import models.Detail
import models.Entry

object ModelComposables {
    /** A model's name; recomposed by ComponentLambda kind 18. */
    @JvmStatic
    fun EntryContent(entry: Entry, composer: Composer, changed: Int) {
        // Each function has its own fixed group key, and the group is ended only after the content
        // is drawn.
        val restart = composer.startRestartGroup(1860571330)
        compose(restart) { Text(entry.name) }
        endRestart(restart, ComponentLambda(entry, changed, 18))
    }

    /** A model's name over its description; recomposed by ComponentLambda kind 19. */
    @JvmStatic
    fun DetailContent(detail: Detail, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-589432471)
        compose(restart) {
            Column {
                // The name uses the titleMedium style so it stands above the description, which is
                // drawn in the default style.
                Text(detail.name, style = MaterialTheme.typography.titleMedium)
                Text(detail.description)
            }
        }
        endRestart(restart, ComponentLambda(detail, changed, 19))
    }
}
