package websocket.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * A message of the realtime image channel. Each names its kind in "type", which picks the subtype
 * it is read as: "error" and "image" by their serial names, and any other as a JSON response.
 */
@Serializable(with = RealtimeResponse.Serializer::class)
sealed interface RealtimeResponse {
    @Serializable
    enum class ResponseType {
        @SerialName("error") ERROR,
        @SerialName("image") IMAGE,
        @SerialName("json") JSON,
    }

    object Serializer : JsonContentPolymorphicSerializer<RealtimeResponse>(RealtimeResponse::class) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<RealtimeResponse> {
            val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull
            return listOf(ErrorResponse.serializer(), ImageResponse.serializer())
                .firstOrNull { it.descriptor.serialName == type } ?: JsonResponse.serializer()
        }
    }
}

/** The kind of a message, as ErrorResponse and ImageResponse name it. */
typealias ResponseType = RealtimeResponse.ResponseType

/** The error code the server gives a failed request. */
@Serializable
@JvmInline
value class ErrorCode(val value: String)

/** What a realtime request carries. */
@Serializable
enum class InputType {
    @SerialName("text") TEXT,
    @SerialName("audio") AUDIO,
}
