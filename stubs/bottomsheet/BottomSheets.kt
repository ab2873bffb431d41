// Stand-in for material3's BottomSheetScaffold under an invented name.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package bottomsheet

import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import composable.contentOf

object BottomSheets {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun scaffold(sheetContent: Any, modifier: Modifier?, topBar: Any?, sheetState: SheetState, content: Any, composer: Composer, changed: Int) =
        compose(composer) {
            // topBar is ignored here; material3's BottomSheetScaffold lays out the top bar it is
            // given.
            BottomSheetScaffold(
                contentOf(sheetContent), modifier ?: Modifier, rememberBottomSheetScaffoldState(sheetState), content = contentOf(content),
            )
        }
}
