package feedlayout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.imagefeed.ImageClicked
import app.model.FeedGroup
import composable.compose
import composable.content

object FeedLayouts {
    /**
     * The feed: [topBar] above the groups of the loaded feed, each group's prompt over its images; an image's click
     * goes to [onEvent]; the focused post is marked.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun feedGrid(
        screenScope: theme.ScreenScope, feed: imagefeed.FeedData, onEvent: Function1<Any?, Any?>, modifier: Modifier, topBar: Any,
        listState: LazyListState, contentPadding: layout.FixedPadding, focusedPostId: String?, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Column(modifier) {
            content(topBar)()
            val groups = ((feed.result as? results.Success)?.data as? List<FeedGroup>).orEmpty()
            LazyColumn(state = listState, contentPadding = contentPadding) {
                items(groups, key = { it.id.toString() }) { group ->
                    Column(Modifier.fillMaxWidth().padding(8.dp)) {
                        Text(group.prompt?.text ?: group.imageGroup?.prompt.orEmpty(), style = MaterialTheme.typography.titleSmall)
                        group.images.forEach { item ->
                            val focused = item.image?.id != null && item.image?.id == focusedPostId
                            Text(
                                item.image?.prompt ?: item.mediaKey.value,
                                Modifier.clickable { onEvent(ImageClicked(item)) }.padding(4.dp),
                                style = if (focused) MaterialTheme.typography.bodyLarge else MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }
    }

    /** A future completed by [resolver] (Guava's CallbackToFutureAdapter.getFuture). */
    @JvmStatic
    fun futureOf(resolver: futures.DeferredResolver): listenable.ListenableResult =
        java.util.concurrent.CompletableFuture<Any?>().also { resolver(it) }
}
