package app.errors

import app.imagefeed.model.ImageRequestError

/** Maps the realtime channel's error codes to the errors the feed tells apart. */
object ErrorCodeMapper {
    fun toErrorCode(code: String): ImageRequestError =
        ImageRequestError.entries.firstOrNull { it.name.equals(code, ignoreCase = true) } ?: ImageRequestError.OTHER
}
