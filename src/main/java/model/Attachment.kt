package model

import kotlinx.serialization.Serializable

/** A file the user attached to the message being written, and where it was picked. */
@Serializable
data class Attachment(val path: String, val source: String) {
    val fileUri: FileUri get() = FileUri(path)
}

/** A file's content URI. */
@Serializable
@JvmInline
value class FileUri(val value: String)

typealias ConversationId = conversation.ConversationId
