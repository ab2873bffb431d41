package imagestate

/** The realtime generation channel's connection, as the feed's indicator shows it. */
enum class ConnectionStatus { CONNECTED, CONNECTING, DISCONNECTED }

/** The dialog the feed shows: the age gate, when [kind] is it, and an error dialog while [showError]. */
data class FeedDialogState(val kind: Any? = null, val showError: Boolean = false)

/** The age-gate dialog's kind. */
data object AgeGateDialog

/** The post a detail sheet shows. */
data class ImageDetail(val media: app.imagefeed.model.MainMedia)

/** A post's id, as the detail sheet's effect is keyed on it. */
data class PostId(val value: String)

/** Why an image request failed, as the feed tells the user. */
enum class ImageRequestError { INVALID_ARGUMENT, NETWORK_ERROR, IMAGE_QUERY_REJECTED, RATE_LIMIT_EXCEEDED }
