/*
 * Error reply for a realtime request, pairing an error code and readable message with the request
 * id it answers.
 */
package websocket.model

import ids.RequestId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "error" identifies this class when it is encoded polymorphically.
 */
@Serializable
@SerialName("error")
data class ErrorResponse(
    @SerialName("type") val type: ResponseType = ResponseType.ERROR,
    @SerialName("err_code") val errorCode: ErrorCode,
    @SerialName("err_msg") val errorMessage: String,
    @SerialName("request_id") val requestId: RequestId,
) : RealtimeResponse
