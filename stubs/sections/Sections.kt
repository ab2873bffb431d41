// Stand-ins for a home screen's sections under invented names: SectionsState holds the primary and secondary
// sections (each shown when visible), SectionItems the rows a list shows for them: a leading row, then five primary
// or six secondary rows (each a plain labelled row).
package sections

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

data class Section(@JvmField val isVisible: Boolean)

data class SectionsState(@JvmField val primary: Section? = null, @JvmField val secondary: Section? = null)

object SectionItems {
    private fun row(label: String): @Composable LazyItemScope.() -> Unit = { Text(label, Modifier.padding(16.dp)) }

    val leading = row("leading")
    val primaryFirst = row("primary 1")
    val primarySecond = row("primary 2")
    val primaryThird = row("primary 3")
    val primaryFourth = row("primary 4")
    val primaryFifth = row("primary 5")
    val secondaryFirst = row("secondary 1")
    val secondarySecond = row("secondary 2")
    val secondaryThird = row("secondary 3")
    val secondaryFourth = row("secondary 4")
    val secondaryFifth = row("secondary 5")
    val secondarySixth = row("secondary 6")
}
