/*
 * Copies a fixed header map onto every outgoing OkHttp request.
 */
package session

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the session's headers to each request. */
class HeaderInterceptor(private val headers: Map<String, String>) : Interceptor {
    /**
     * header() replaces a same-named header already on the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().apply { headers.forEach { (name, value) -> header(name, value) } }.build())
}
