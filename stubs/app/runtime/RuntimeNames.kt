// Stand-ins for the Compose runtime's Composer.Empty, mutableStateOf and MutableState under other invented names (see
// runtime/ComposerCompanion.kt, runtime/ComposeRuntime.kt); RuntimeExtras holds foundation's fillMaxSize with its
// defaults mask and the body of a sheet.
package app.runtime

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.sheet.SheetModel
import composable.compose

typealias ComposerCompanion = runtime.ComposerCompanion

typealias ComposerUpdaterHolder = runtime.ComposeRuntime

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

object RuntimeExtras {
    @JvmStatic
    fun sized(modifier: Modifier, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier = modifier.fillMaxSize()

    /** The sheet's title and lines, in a column. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun sheetBody(model: SheetModel, modifier: Modifier, composer: Composer, changed: Int) = compose(composer) {
        Column(modifier) { model.lines.forEach { Text(it) } }
    }
}
