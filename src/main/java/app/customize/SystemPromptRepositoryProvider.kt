/*
 * Dagger factory that builds a new SystemPromptRepository on every get(), taking the gRPC clients,
 * analytics and preset loader from their providers at that call rather than when the factory is
 * built.
 */
package app.customize

import auth.AuthInitialisationUseCase
import dagger.internal.Factory
import grok.analytics.Analytics
import grpc.GrpcClients
import javax.inject.Provider

class SystemPromptRepositoryProvider(
    private val grpcService: Provider<GrpcClients>,
    private val authInitialisationUseCase: AuthInitialisationUseCase,
    private val grokAnalytics: Provider<Analytics>,
    private val presetLoaderProvider: FeatureConfigProvider,
) : Factory<SystemPromptRepository> {
    override fun get() = SystemPromptRepository(
        grpcClients = grpcService.get(),
        auth = authInitialisationUseCase.get(),
        analytics = grokAnalytics.get(),
        presetLoader = presetLoaderProvider.get(),
    )

    companion object
}
