package websocket.model

import kotlinx.serialization.Serializable

/**
 * type and properties have no defaults, so every constructor call must pass them, even null.
 */
@Serializable // Make it serializable
data class RealtimeContent(
    val type: InputType?,
    val transcript: String? = null,  // Optional transcript
    val audio: String? = null,      // Optional audio data
    val text: String? = null,
    val requestId:String? = null,
    val properties: RealtimeParameters?,
)
