package imageerrors

/** The kind of error the image API answers with. */
enum class ImageErrorKind { INVALID_ARGUMENT, NETWORK, QUERY_REJECTED, RATE_LIMITED }
