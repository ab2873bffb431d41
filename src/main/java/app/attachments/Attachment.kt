package app.attachments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda

/** A file added to a message: [source] is what its image loads from (a URL, a file or a content Uri). */
data class Attachment(val id: String, val source: Any)

val ThumbnailShape = RoundedCornerShape(12.dp)

/** The attachments of the message being written, each a thumbnail with its remove button (ComposeLambda kind 3). */
@Composable
fun AttachmentThumbnails(attachments: List<Attachment>, onRemove: (Attachment) -> Unit, modifier: Modifier = Modifier) {
    LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(attachments, key = { it.id }) { ComposeLambda(3, onRemove, it).invoke(this, currentComposer, 0) }
    }
}
