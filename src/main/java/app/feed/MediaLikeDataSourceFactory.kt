/*
 * Builds MediaLikeDataSource instances for dependency injection. get pulls fresh GrpcClients and
 * Analytics from their providers and an AuthState from authInitialisationUseCase on every call,
 * then passes them to newInstance.
 */
package app.feed

import grok.analytics.Analytics
import auth.AuthInitialisationUseCase
import dagger.internal.Factory
import grpc.GrpcClients
import javax.inject.Provider
import app.imagegen.AuthState

class MediaLikeDataSourceFactory(
    val authInitialisationUseCase: AuthInitialisationUseCase,
    val grokGrpcService: Provider<GrpcClients>,
    val grokAnalytics: Provider<Analytics>,
) : Factory<MediaLikeDataSource> {

    override fun get(): MediaLikeDataSource =
        newInstance(
            grokGrpcService.get(),
            grokAnalytics.get(),
            authInitialisationUseCase.get(),
        )

    companion object {
        // Takes ready values and calls the constructor directly, with no providers involved.
        fun newInstance(
            grokGrpcService: GrpcClients,
            grokAnalytics: Analytics,
            authInitialisationUseCase: AuthState,
        ): MediaLikeDataSource =
            MediaLikeDataSource(grokGrpcService, grokAnalytics, authInitialisationUseCase)
    }
}
