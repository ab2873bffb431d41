/*
 * Reply that delivers one generated image as both a blob string and a URL, tagged with its job,
 * request, image id, order and model name.
 */
package websocket.model

import ids.ImageId
import ids.JobId
import ids.RequestId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "image" identifies this class in polymorphic encoding, and sectionId is the only
 * nullable field.
 */
@Serializable
@SerialName("image")
data class ImageResponse(
    @SerialName("type") val type: ResponseType = ResponseType.IMAGE,
    @SerialName("blob") val blob: String,
    @SerialName("url") val url: String,
    @SerialName("job_id") val jobId: JobId,
    @SerialName("request_id") val requestId: RequestId,
    @SerialName("section_id") val sectionId: Int?,
    @SerialName("order") val order: Int,
    @SerialName("id") val imageId: ImageId,
    @SerialName("model_name") val modelName: String,
) : RealtimeResponse
