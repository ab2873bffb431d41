// Stand-in for a sheet's helpers under an obfuscated name: e and f give the horizontal and vertical scale for the
// visible fraction; a = material3's ModalBottomSheet, with its content in the given container colour.
package g3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import composable.compose
import composable.contentOf

object c3_2 {
    @JvmStatic
    fun e(scope: D3.v0, fraction: Float): Float = fraction

    @JvmStatic
    fun f(scope: D3.v0, fraction: Float): Float = fraction

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun a(
        onDismissRequest: actions.ClickAction, modifier: Modifier?, sheetState: Any, sheetMaxWidth: Float,
        gesturesEnabled: Boolean, shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float,
        scrimColor: Long, dragHandle: Any?, windowInsets: Any?, properties: Any?, content: Any,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        ModalBottomSheet(
            { onDismissRequest() }, modifier ?: Modifier, sheetState as SheetState, containerColor = Color(containerColor.toULong()),
            content = contentOf<@Composable ColumnScope.() -> Unit>(content),
        )
    }
}
