package app.recentlydeletedscreen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.grok.R
import app.grok.recentlydeleted.ConfirmDeleteAction
import app.grok.recentlydeleted.DeleteConfirmationVisible
import app.grok.recentlydeleted.DeleteConversationClickedAction
import app.grok.recentlydeleted.DismissDeleteConfirmationAction
import app.grok.recentlydeleted.DismissMenuSheetAction
import app.grok.recentlydeleted.LoadMoreAction
import app.grok.recentlydeleted.OnItemClickedAction
import app.grok.recentlydeleted.RecentlyDeletedData
import app.grok.recentlydeleted.RecentlyDeletedErrorState
import app.grok.recentlydeleted.RecentlyDeletedItem
import app.grok.recentlydeleted.RecentlyDeletedLoadingContent
import app.grok.recentlydeleted.RecentlyDeletedLoadingState
import app.grok.recentlydeleted.RecentlyDeletedScreen
import app.grok.recentlydeleted.RecentlyDeletedState
import app.grok.recentlydeleted.RestoreConversationClickedAction
import app.grok.recentlydeleted.Visible
import runtime.ComposerImpl
import theme.AppTheme

/** The recently deleted screen: its list, the item menu sheet and the delete confirmation dialog. */
@Composable
fun RecentlyDeletedContent(screen: RecentlyDeletedScreen) {
  val state by screen.state.collectAsState()
  val list = state.recentlyDeletedState
  Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
    Column(Modifier.fillMaxSize()) {
      Text(stringResource(R.string.recently_deleted_title), Modifier.padding(24.dp, 16.dp), style = MaterialTheme.typography.titleLarge)
      LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
        if (list is RecentlyDeletedData) {
          items(list.items, key = { it.historyItem.id.value }) { item ->
            RecentlyDeletedRow(item) { screen.onAction(OnItemClickedAction(item.historyItem.id)) }
          }
        }
        item {
          RecentlyDeletedSection.Section(list)
          if (list is RecentlyDeletedData && list.canLoadMore) {
            LaunchedEffect(list.cursor) { screen.onAction(LoadMoreAction) }
          }
        }
      }
    }
    val sheet = state.menuSheetState
    if (sheet is Visible) {
      Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable { screen.onAction(DismissMenuSheetAction) })
      Surface(Modifier.align(Alignment.BottomCenter).fillMaxWidth(), tonalElevation = 2.dp) {
        Column(Modifier.padding(vertical = 8.dp)) {
          SheetEntry(stringResource(R.string.recently_deleted_restore)) { screen.onAction(RestoreConversationClickedAction(sheet.id)) }
          SheetEntry(stringResource(R.string.recently_deleted_delete)) { screen.onAction(DeleteConversationClickedAction(sheet.id)) }
        }
      }
    }
    val dialog = state.deleteConfirmationDialogState
    if (dialog is DeleteConfirmationVisible) {
      AlertDialog(
        onDismissRequest = { screen.onAction(DismissDeleteConfirmationAction) },
        confirmButton = {
          TextButton({ screen.onAction(ConfirmDeleteAction(dialog.id)) }) { Text(stringResource(R.string.recently_deleted_delete)) }
        },
        dismissButton = {
          TextButton({ screen.onAction(DismissDeleteConfirmationAction) }) { Text(stringResource(R.string.recently_deleted_cancel)) }
        },
        title = { Text(stringResource(R.string.recently_deleted_confirm_title)) },
        text = { Text(stringResource(R.string.recently_deleted_confirm_text)) },
      )
    }
  }
}

@Composable
private fun RecentlyDeletedRow(item: RecentlyDeletedItem, onClick: () -> Unit) {
  Row(
    Modifier.fillMaxWidth().clickable(enabled = !item.isLoading, onClick = onClick).padding(24.dp, 14.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(item.historyItem.title, Modifier.weight(1f), style = AppTheme.typography.body)
    if (item.isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
  }
}

@Composable
private fun SheetEntry(label: String, onClick: () -> Unit) {
  Text(label, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(24.dp, 14.dp))
}

object RecentlyDeletedSection {
  /** The list's status section, as the decompiled list items call it: with their composer, by hand. */
  fun section(state: RecentlyDeletedState, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { Section(state) }
    (content as (Composer, Int) -> Unit).invoke((composer as? ComposerImpl)?.real ?: composer, changed)
  }

  /** Loading, the error, the empty list, or "loading more" below a list that has more pages. */
  @Composable
  fun Section(state: RecentlyDeletedState) {
    when (state) {
      is RecentlyDeletedLoadingState -> AnimatedContent(false, content = RecentlyDeletedLoadingContent.content)
      is RecentlyDeletedErrorState -> Message(stringResource(R.string.recently_deleted_error))
      is RecentlyDeletedData ->
        if (state.items.isEmpty() && !state.canLoadMore) EmptyStateMessage(state)
        else if (state.canLoadMore) AnimatedContent(true, content = RecentlyDeletedLoadingContent.content)
    }
  }

  /** The notice for a loaded list that holds no conversation. */
  @Composable
  fun EmptyStateMessage(state: RecentlyDeletedData) {
    Message(stringResource(R.string.recently_deleted_empty))
  }

  @Composable
  private fun Message(text: String) {
    Text(
      text,
      Modifier.fillMaxWidth().padding(24.dp, 32.dp),
      color = AppTheme.colors.secondaryText,
      textAlign = TextAlign.Center,
      style = AppTheme.typography.body,
    )
  }
}
