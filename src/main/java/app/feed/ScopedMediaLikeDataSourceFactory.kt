/*
 * Builds ScopedGrpcDataSource instances for dependency injection, not MediaLikeDataSource ones.
 * get reads the coroutine scope from an InstanceFactory, fresh GrpcClients and Analytics from
 * their providers and an AuthState from authInitialisationUseCase on each call. It passes them in
 * that order to newInstance.
 */
package app.feed

import grok.analytics.Analytics
import auth.AuthInitialisationUseCase
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import grpc.GrpcClients
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import app.imagegen.AuthState

class ScopedMediaLikeDataSourceFactory(
    val coroutineScope: InstanceFactory<CoroutineScope>,
    val grokGrpcService: Provider<GrpcClients>,
    val grokAnalytics: Provider<Analytics>,
    val authInitialisationUseCase: AuthInitialisationUseCase,
) : Factory<ScopedGrpcDataSource> {

    override fun get(): ScopedGrpcDataSource =
        newInstance(
            coroutineScope.get(),
            grokGrpcService.get(),
            grokAnalytics.get(),
            authInitialisationUseCase.get(),
        )

    companion object {
        // Takes ready values and calls the ScopedGrpcDataSource constructor in the same argument
        // order, with no providers involved.
        fun newInstance(
            coroutineScope: CoroutineScope,
            grokGrpcService: GrpcClients,
            grokAnalytics: Analytics,
            authInitialisationUseCase: AuthState,
        ): ScopedGrpcDataSource =
            ScopedGrpcDataSource(
                coroutineScope,
                grokGrpcService,
                grokAnalytics,
                authInitialisationUseCase,
            )
    }
}
