package app.ui.screens

/** Decodes a page of a document with [decodeBlock]; the decode resumes through DecodeContinuation. */
class ConflateDecoder(private val decodeBlock: suspend () -> Any?) {
    suspend fun decode(): Any? = decodeBlock()
}
