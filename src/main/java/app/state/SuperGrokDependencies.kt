/*
 * Groups a coroutine context, a main context, five service providers and an auth initialisation
 * use case into one holder whose read-only properties are its only content, with no behaviour of
 * its own.
 */
package app.state

import app.dispatch.MainContext
import app.inject.ServiceProvider
import app.usecase.AuthInitialisationUseCase
import kotlin.coroutines.CoroutineContext

class SuperGrokDependencies(
    val context: CoroutineContext,
    val mainContext: MainContext,
    val grpcService: ServiceProvider,
    val authService: ServiceProvider,
    val credentialsRepository: ServiceProvider,
    val grokAnalytics: ServiceProvider,
    val authInitialisationUseCase: AuthInitialisationUseCase,
    val featureConfigRepository: ServiceProvider
) {
    companion object
}
