package seed

import kotlinx.serialization.Serializable

/** An image that a feed or prompt starts from: [seedImageUrl] is where it is served, [seedUUID] its id. */
@Serializable
data class SeedInfo(val title: String, val seedUUID: String, val seedImageUrl: String) {
    val url: String get() = seedImageUrl
}

/** Checks the URL an image feed is seeded with. */
object UrlValidator {
    fun check(url: String) {
        require(url.startsWith("https://") || url.startsWith("http://") || url.startsWith("content://") || url.startsWith("file:")) {
            "Not an image URL: $url"
        }
    }
}
