package model

// The image feed's models under the names its store uses.
typealias ImageModel = app.imagefeed.model.ImageModel
typealias ImageModelUri = app.imagefeed.model.ImageModelUri
typealias ImageModelUploaded = app.imagefeed.model.ImageModelUploaded
typealias ImageModelEmpty = app.imagefeed.model.ImageModelEmpty
typealias FeedGroupIdFormatter = app.model.FeedGroupId

/** The key a cached generated post is kept under: its request id. */
@JvmInline
value class CacheKey(val value: String)

/** The current request of a feed group. */
@JvmInline
value class RequestMapping(private val requestId: String) {
    fun currentRequestId(): String? = requestId.takeIf { it.isNotEmpty() }

    companion object {
        fun of(requestId: String) = RequestMapping(requestId)

        fun contains(parentRequestId: String, requestId: String): Boolean = parentRequestId == requestId
    }
}
