@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package sheets

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import app.tasks.upsert.TaskUpsertComponent
import app.tasks.upsert.TaskUpsertContent
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import composable.compose
import composable.composeValue
import tasklist.TaskSheet

/** The bottom sheets of the screens. */
object Sheets {
    /** A detail sheet's state: it starts hidden and opens when a post is focused. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun rememberState(initial: Int, composer: Composer, defaults: Int): SheetState =
        composeValue(composer) { rememberStandardBottomSheetState(SheetValue.Hidden, skipHiddenState = false) }

    /** The tasks screen's open sheet: the task editor of a new task or of the picked task; dismissing closes it. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun host(sheet: Value<ChildSlot<TaskSheet, TaskUpsertComponent>>, composer: Composer, changed: Int) = compose(composer) {
        val open by sheet.subscribeAsState()
        val editor = open.child?.instance ?: return@compose
        ModalBottomSheet(editor::onDismissRequest) { TaskUpsertContent(editor) }
    }
}
