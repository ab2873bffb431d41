package app.requestbuilder

import app.request.SourceType
import java.util.UUID
import websocket.model.InputType
import websocket.model.RealtimeContent
import websocket.model.RealtimeParameters

/** How many images one request makes. */
const val IMAGES_PER_REQUEST = 4

/**
 * A request of the realtime image channel: a typed prompt starts a new series, a scroll continues [prompt]'s;
 * [seedFeedGroupId] names the feed it seeds from.
 */
fun createImageRequest(
    sourceType: SourceType,
    prompt: String?,
    isScroll: Boolean,
    requestId: String,
    seedFeedGroupId: String?,
): RealtimeContent = RealtimeContent(
    type = InputType.TEXT,
    text = prompt.takeIf { sourceType == SourceType.TEXT },
    requestId = requestId,
    properties = RealtimeParameters(
        isInitial = sourceType == SourceType.TEXT && !isScroll,
        sectionCount = IMAGES_PER_REQUEST,
        lastPrompt = prompt,
        flags = seedFeedGroupId?.let { mapOf("seed_feed_group_id" to it) },
    ),
)

/** A request with nothing to draw: the server starts the session over. */
fun createResetRequest(): RealtimeContent = RealtimeContent(
    type = InputType.TEXT,
    requestId = UUID.randomUUID().toString(),
    properties = RealtimeParameters(isInitial = true),
)
