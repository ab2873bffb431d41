/*
 * Compose pieces for an item list: the lazy list whose clicks send events up, a loading footer, a
 * bottom sheet of actions and a confirm dialog. The list, sheet and dialog report through onEvent
 * and draw from the state they are given, so the caller owns that state and updates it from those
 * events. The sheet and dialog draw nothing while their state holds no item.
 */
package app.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda
import app.items.ItemDialogState
import app.items.ItemSheetState
import app.items.ItemsContent
import app.items.ItemsEvent
import app.screens.ListLoadingFooter

/** The items: a click opens an item's sheet; while more pages load, the footer (ComposeLambda kind 20) asks for them. */
@Composable
fun ItemList(content: ItemsContent.Loaded, onEvent: (ItemsEvent) -> Unit, isLoadingMore: Boolean, onLoadMore: () -> Unit, modifier: Modifier?) {
    // A null modifier falls back to filling the whole screen.
    LazyColumn(modifier ?: Modifier.fillMaxSize()) {
        // Keying rows by id keeps each row's state with its item when pages are added.
        items(content.items, key = { it.id }) { item ->
            Text(item.title, Modifier.fillMaxWidth().clickable { onEvent(ItemsEvent.Clicked(item)) }.padding(16.dp))
        }
        // The footer row exists only while more pages load, so onLoadMore is handed out only then.
        if (isLoadingMore) item { ComposeLambda(20, onLoadMore, content).invoke(null, currentComposer, 0) }
    }
}

@Composable
fun ListFooter(modifier: Modifier = Modifier) = ListLoadingFooter(modifier)

/** The chosen item's actions (ComposeLambda kind 19) over a scrim that closes them. */
@Composable
fun ItemActionsSheet(sheet: ItemSheetState, onEvent: (ItemsEvent) -> Unit) {
    if (sheet.item == null) return
    // A click on the tinted backdrop sends Dismissed, and the sheet sits at its bottom.
    Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable { onEvent(ItemsEvent.Dismissed) }, contentAlignment = Alignment.BottomCenter) {
        Surface(Modifier.fillMaxWidth(), tonalElevation = 2.dp) {
            Column(Modifier.padding(vertical = 8.dp)) { ComposeLambda(19, onEvent, sheet).invoke(null, currentComposer, 0) }
        }
    }
}

/**
 * The clickable comes before the padding, so the padded area responds to touches too.
 */
@Composable
fun PrimarySheetAction(modifier: Modifier = Modifier, onClick: () -> Unit) = Text("Open", modifier.clickable(onClick = onClick).padding(16.dp))

/**
 * Same layout as the primary action, labelled Delete.
 */
@Composable
fun SecondarySheetAction(modifier: Modifier = Modifier, onClick: () -> Unit) = Text("Delete", modifier.clickable(onClick = onClick).padding(16.dp))

/** Asks to confirm the secondary action on the dialog's item. */
@Composable
fun ItemDialog(dialog: ItemDialogState, onEvent: (ItemsEvent) -> Unit) {
    val item = dialog.item ?: return
    // Dismissing outside the dialog and pressing Cancel both send Dismissed, and only Delete sends
    // Confirmed with the item.
    AlertDialog(
        onDismissRequest = { onEvent(ItemsEvent.Dismissed) },
        confirmButton = { TextButton({ onEvent(ItemsEvent.Confirmed(item)) }) { Text("Delete") } },
        dismissButton = { TextButton({ onEvent(ItemsEvent.Dismissed) }) { Text("Cancel") } },
        text = { Text("Delete ${item.title}?") },
    )
}
