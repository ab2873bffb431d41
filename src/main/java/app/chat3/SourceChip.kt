package app.chat3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage

/** A source chip was tapped: the [url] it cites in [message]. */
data class SourceLinkClicked(val url: String, val message: ChatMessage)

/** The space of a source chip, [chars] characters wide. */
fun SourcePlaceholder(chars: Int) = Placeholder((chars * 0.6).em, 1.5.em, PlaceholderVerticalAlign.TextCenter)

/** A cited source inline in an answer: its icon and [label]; a tap sends [SourceLinkClicked] through [sendEvent]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SourceChip(iconUrl: String?, label: String?, sendEvent: Function1<*, *>, url: String, message: ChatMessage) {
    Row(
        Modifier.background(Color(0xFFE3F2FD), RoundedCornerShape(8.dp)).clickable { (sendEvent as (Any?) -> Any?)(SourceLinkClicked(url, message)) }
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (iconUrl != null) AsyncImage(iconUrl, null, Modifier.size(12.dp))
        Text(label ?: url, fontSize = 12.sp, maxLines = 1)
    }
}

/** The sources an answer cites: the posts and the web pages it found. */
data class MessageSources(val xPosts: List<XPost> = emptyList(), val webSearchResults: List<WebSearchResult> = emptyList()) {
    /** The address a link of the answer points to: the link itself when it is a web address, else none. */
    fun resolveUrl(link: String): String? = link.takeIf { it.startsWith("https://") || it.startsWith("http://") }
}

data class XPost(val post_id: String, val username: String, val profile_image_url: String?)

data class WebSearchResult(val url: String, val title: String = "")
