// Stand-ins for shared composables under an invented name: Compose's Key of an Android key code, and the design
// system's settings section (its title and items) and padded column.
package runtime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose
import composable.content
import composable.contentOf

object SharedComposables {
    /** Compose's key for an Android key code, as Android's Key(nativeKeyCode) packs it: the code in the high 32 bits. */
    @JvmStatic
    fun keyFromCode(keyCode: Int): Long = keyCode.toLong() shl 32

    /** A section's title, in the title style. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun sectionTitle(section: ColumnScope, title: String, modifier: Modifier?, composer: Composer, changed: Int) = compose(composer) {
        Text(title, (modifier ?: Modifier).padding(16.dp, 8.dp), style = MaterialTheme.typography.titleSmall)
    }

    /** An item of a section: its [itemContent], padded. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun sectionItem(
        section: ColumnScope, modifier: Modifier?, p2: Any?, p3: Any?, p4: Any?, itemContent: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Column((modifier ?: Modifier).padding(16.dp, 4.dp)) { content(itemContent)() }
    }

    /** A column with [padding] around its [columnContent]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun paddedColumn(modifier: Modifier, p1: Any?, padding: PaddingValues, columnContent: Any, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            Column(modifier.padding(padding), content = contentOf<@androidx.compose.runtime.Composable ColumnScope.() -> Unit>(columnContent))
        }
}
