/*
 * Reads realtime response fields through extension functions with get-prefixed names.
 */
package app.feed

import websocket.model.ErrorResponse
import websocket.model.JsonResponse

// The realtime messages' fields under the getter names that ImageGenerationUpdateCollector calls.

internal fun JsonResponse.getJobId() = jobId

internal fun JsonResponse.getRequestId() = requestId

internal fun JsonResponse.getCurrentStatus() = currentStatus

internal fun JsonResponse.getProgress() = progress

internal fun JsonResponse.getImageId() = imageId

internal fun JsonResponse.getPrompt() = prompt

internal fun JsonResponse.getModelName() = modelName

/**
 * ErrorResponse's fields are read through their value property, so these return the plain values.
 */
internal fun ErrorResponse.getErrorCode() = errorCode.value

internal fun ErrorResponse.getRequestId() = requestId.value
