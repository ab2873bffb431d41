package common

import app.imagegen.AuthState
import grok.analytics.Analytics
import network.NetworkResult
import network.callApi
import outcome.Failure
import outcome.Success

/** Runs one call of the app's API clients in the user's session, as a [NetworkResult]. */
object AnnotatedStringList {
    suspend fun <C> execute(
        client: C,
        auth: AuthState,
        analytics: Analytics,
        perfKey: String,
        requester: suspend C.() -> Any,
    ): NetworkResult<Any> =
        when (val result = client.callApi(auth, analytics, perfKey) { { c: C -> c.requester() } }) {
            is Success -> NetworkResult.Success(result.value)
            is Failure -> NetworkResult.Failure(result.message ?: perfKey, result.throwable ?: IllegalStateException(perfKey))
        }
}
