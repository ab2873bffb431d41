package responses

import kotlinx.serialization.Serializable

/** Where a response stands. */
@Serializable
enum class ResponseState { PENDING, COMPLETE, FAILED }
