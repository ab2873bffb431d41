/*
 * Realtime response reporting a job's progress, prompts, ids, status and moderation flag, with its
 * type set to JSON unless given.
 */
package websocket.model

import kotlinx.serialization.Serializable

/**
 * Only type has a default, so every other field must be supplied; progress, sectionId and imageId
 * may be null.
 */
@Serializable
data class JsonResponse(
    val type: RealtimeResponse.ResponseType = RealtimeResponse.ResponseType.JSON,
    val progress: Double?,
    val prompt: String,
    val fullPrompt: String,
    val jobId: String,
    val requestId: String,
    val sectionId: Int?,
    val isAlteration: Boolean,
    val isModerated:Boolean,
    val currentStatus:String,
    val imageId:String?,
    val modelName:String
) : RealtimeResponse
