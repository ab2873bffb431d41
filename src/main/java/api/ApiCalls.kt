package api

import grok.analytics.Analytics
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import result.ApiResult
import result.Failure
import result.Success

/**
 * Runs the call [name] on [client] in [requestContext]. The answer comes back as Success and any error
 * the call throws as Failure; cancellation still propagates.
 */
suspend fun <C, T> executeApiCall(
  client: C,
  requestContext: CoroutineContext,
  analytics: Analytics,
  name: String,
  request: suspend (C) -> T,
): ApiResult<T> =
  try {
    Success(withContext(requestContext) { request(client) })
  } catch (e: Exception) {
    if (e is kotlinx.coroutines.CancellationException) throw e
    Failure(e)
  }
