/*
 * Realtime request settings: only isInitial is required, and every other field falls back to null
 * when absent.
 */
package websocket.model

import kotlinx.serialization.Serializable

@Serializable
data class RealtimeParameters(
    val isInitial: Boolean,
    val sectionCount: Int? = null,
    val lastPrompt: String? = null,
    val flags: Map<String, String>? = null,
    val isImageEdit: Boolean? = null,
    val imageModelName: String? = null,
)
