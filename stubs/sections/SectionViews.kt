// Stand-in for a section's header and lists (a design-system library) under an invented name: the header shows its
// title and label; a list shows one row per entry.
package sections

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

object SectionViews {
    fun sectionHeader(title: String?, label: String?, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Column {
            if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
            if (label != null) Text(label, style = MaterialTheme.typography.labelLarge)
        }
    }

    fun postList(posts: List<*>, modifier: Modifier?, composer: Composer, changed: Int) = rows(posts, modifier, composer)

    fun pageList(pages: List<*>, modifier: Modifier?, composer: Composer, changed: Int) = rows(pages, modifier, composer)

    private fun rows(entries: List<*>, modifier: Modifier?, composer: Composer) = compose(composer) {
        Column(modifier ?: Modifier) { for (entry in entries) Text(entry.toString()) }
    }
}
