package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How built content is laid out: a column with [spacing] between its items. */
data class ContentConfig(val modifier: Modifier = Modifier, val spacing: Dp = 0.dp)

/** Collects composable items, then draws them in order (ComposeLambda kind 0 fills and draws it). */
class ContentBuilder {
    val items = mutableListOf<@Composable () -> Unit>()

    fun item(content: @Composable () -> Unit) {
        items += content
    }

    @Composable
    fun Content(config: ContentConfig) {
        Column(config.modifier, verticalArrangement = Arrangement.spacedBy(config.spacing)) { items.forEach { it() } }
    }
}
