package network

import api.ApiResult
import app.imagegen.AuthState
import grok.analytics.Analytics
import kotlinx.coroutines.CancellationException
import outcome.Failure
import outcome.Success

/**
 * Makes one API call on this client: [block] gives the call, which runs with the client. A call that throws
 * becomes a Failure naming [methodName]; cancellation is passed on.
 */
suspend fun <C, R> C.callApi(
    auth: AuthState,
    analytics: Analytics,
    methodName: String,
    block: () -> suspend (C) -> R,
): ApiResult<R> =
    try {
        Success(block()(this))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure("$methodName failed: ${e.message}", e)
    }
