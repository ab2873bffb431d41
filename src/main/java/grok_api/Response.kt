package grok_api

import java.time.Instant

/** A response of the chat API (field names as the API sends them). */
data class Response(
    val response_id: String,
    val message: String,
    val parent_response_id: String? = null,
    val thinking_trace: String? = null,
    val thinking_start_time: Instant? = null,
    val thinking_end_time: Instant? = null,
    val steps: List<String> = emptyList(),
    val metadata: Map<String, String> = emptyMap(),
)
