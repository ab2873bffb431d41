// Stand-in for Compose foundation's text context-menu items under an obfuscated name: b = an item's key, c = its label
// from the platform's strings, a = its icon attribute.
package P2

import android.content.res.Resources
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys

enum class K0_2(private val key: Any, private val label: Int, private val icon: Int) {
    Copy(TextContextMenuKeys.CopyKey, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    SelectAll(TextContextMenuKeys.SelectAllKey, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable);

    fun b(): Any = key

    fun c(resources: Resources): String = resources.getString(label)

    fun a(): Int = icon
}
