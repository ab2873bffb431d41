package scopes

import identity.UserScopeKey
import javax.inject.Provider
import okhttp3.Interceptor

/** The dependencies of each user's scope: the interceptors of its HTTP client. */
fun interface ScopeProvider {
    fun scopeFor(key: UserScopeKey): Scope

    class Scope(val dependencies: Dependencies)

    class Dependencies(val headerInterceptor: Provider<*>, val taggingInterceptor: Interceptor?)
}
