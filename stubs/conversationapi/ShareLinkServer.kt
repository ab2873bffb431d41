// Stand-in for the conversation API's share links (its calls and the server behind them), the part of
// ConversationServer that holds the links to shared conversations in memory; it answers list_share_links page by
// page and delete_share_link from them.
package conversationapi

class ShareLinkServer {
    class ShareLink(val shareLinkId: String, val conversationId: String, val title: String, val url: String)

    class ListShareLinksResponse(val shareLinks: List<ShareLink>, val nextCursor: String?)

    /** False while the server can't be reached: every call fails. Only a test's own call sets it. */
    @Volatile
    var reachable = true

    private val links = ArrayList<ShareLink>()
    private var lastId = 0

    /** Shares a conversation: a new link, listed after those already made. */
    @Synchronized
    fun shareConversation(conversationId: String, title: String): ShareLink =
        (++lastId).let { ShareLink("share-$it", conversationId, title, "https://assistant.example/share/share-$it") }.also { links += it }

    /** One page of links, from the index the cursor names. */
    @Synchronized
    fun listShareLinks(pageSize: Int, cursor: String?): ListShareLinksResponse {
        checkReachable()
        val from = cursor?.toInt() ?: 0
        val page = links.drop(from).take(pageSize)
        return ListShareLinksResponse(page, if (from + page.size < links.size) (from + page.size).toString() else null)
    }

    @Synchronized
    fun deleteShareLink(shareLinkId: String) {
        checkReachable()
        if (!links.removeIf { it.shareLinkId == shareLinkId }) throw ConversationServer.ConversationApiException("No share link $shareLinkId")
    }

    private fun checkReachable() {
        if (!reachable) throw ConversationServer.ConversationApiException("Server unreachable")
    }
}
