package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda
import app.sharelinks.ShareLinkItem
import app.sharelinks.ShareLinksContent
import app.sharelinks.ShareLinksEvent

/** The search field above a list. */
@Composable
fun SearchHeader(modifier: Modifier = Modifier, onQueryChange: (String) -> Unit, query: String) =
    OutlinedTextField(query, onQueryChange, modifier.padding(16.dp), placeholder = { Text("Search") }, singleLine = true)

@Composable
fun SectionDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)

/** The spinner under a list while its next page loads. */
@Composable
fun ListLoadingFooter(modifier: Modifier = Modifier) =
    Box(modifier.padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

@Composable
fun ShareLinksFooter(modifier: Modifier = Modifier) = ListLoadingFooter(modifier)

/** The shared-links list while its first page loads. */
@Composable
fun ShareLinksPlaceholder() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

/**
 * The share links: each row opens its link, and its action (ComposeLambda kind 25) deletes it; while the list has
 * more pages, the footer (kind 26) loads the next.
 */
@Composable
fun ShareLinkList(
    content: ShareLinksContent.Loaded,
    isLoadingMore: Boolean,
    loadMore: () -> Unit,
    onItemClicked: (ShareLinkItem) -> Unit,
    onDelete: (ShareLinkItem) -> Unit,
    modifier: Modifier?,
) {
    val onEvent: (ShareLinksEvent) -> Unit = {
        when (it) {
            is ShareLinksEvent.ItemClicked -> onItemClicked(it.link)
            is ShareLinksEvent.DeleteClicked -> onDelete(it.link)
        }
    }
    LazyColumn(modifier ?: Modifier.fillMaxSize()) {
        items(content.items, key = { it.id }) { link ->
            Row(Modifier.fillMaxWidth().clickable { onItemClicked(link) }.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(link.title, Modifier.weight(1f))
                ComposeLambda(25, onEvent, link).invoke(null, currentComposer, 0)
            }
        }
        if (isLoadingMore) item { ComposeLambda(26, loadMore, content).invoke(null, currentComposer, 0) }
    }
}
