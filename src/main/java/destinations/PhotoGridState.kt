package destinations

/** The photo grid opened at [index] of [images]. */
data class PhotoGridState(val index: Int, val images: List<String>)

enum class RateLimitReason { RateLimit }
