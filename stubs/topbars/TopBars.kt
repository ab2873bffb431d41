// Stand-in for a top app bar under an invented name: the title, then the actions at the end, on the container
// colour unless the bar is see-through ([transparent]), so that the background its modifier draws shows.
package topbars

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composable.compose
import composable.content

object TopBars {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun topBar(
        navigationIcon: Any?, modifier: Modifier?, title: Any, contentColor: Long, p4: Long, containerColor: Long,
        transparent: Boolean, p7: Boolean, actions: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        val base = (modifier ?: Modifier).fillMaxWidth().height(56.dp)
        Row(
            if (transparent) base else base.background(Color(containerColor.toULong())),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(Modifier.weight(1f).padding(horizontal = 16.dp)) { content(title)() }
            content(actions)()
        }
    }
}
