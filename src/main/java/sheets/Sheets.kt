@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package sheets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose
import composable.composeValue
import kotlinx.coroutines.flow.MutableStateFlow
import tasklist.TaskSheet

/** The bottom sheets of the screens. */
object Sheets {
    /** A detail sheet's state: it starts hidden and opens when a post is focused. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun rememberState(initial: Int, composer: Composer, defaults: Int): SheetState =
        composeValue(composer) { rememberStandardBottomSheetState(SheetValue.Hidden, skipHiddenState = false) }

    /** The tasks screen's open sheet: a new task's or the picked task's; dismissing closes it. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun host(sheet: MutableStateFlow<TaskSheet?>, composer: Composer, changed: Int) = compose(composer) {
        val open by sheet.collectAsState()
        val current = open ?: return@compose
        ModalBottomSheet({ sheet.value = null }) {
            Text(
                when (current) {
                    TaskSheet.Create -> androidx.compose.ui.res.stringResource(ai.x.grok.R.string.tasks_create)
                    is TaskSheet.Edit -> current.task.title
                },
                Modifier.padding(24.dp),
            )
        }
    }
}
