/*
 * Builds an AuthRepository from four dagger providers, resolving three of them eagerly on each get
 * call and wrapping the third in a DoubleCheck lazy.
 */
package app.imagegen

import app.analytics.GrokAnalytics
import app.chat3.GrpcClients
import app.paywall.ImageGenPaywallHandler
import com.google.android.gms.internal.measurement.N1_2
import dagger.Lazy
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Provider for [AuthRepository]; the third dependency is handed over lazily.
 */
public class RepositoryProvider(
    private val repositoryProvider: Provider<GrpcClients>,
    private val grokAnalytics: Provider<GrokAnalytics>,
    private val ImageGenerationRepository: Provider<ImageGenerationDetailPreferencesStore>,
    private val credentialsRepository: Provider<ImageGenPaywallHandler>,
) : Provider<AuthRepository> {
    /**
     * Each call creates a new repository and calls get on the eager providers again.
     */
    override fun get(): AuthRepository {
        return Companion.newInstance(
            repositoryProvider.get(),
            grokAnalytics.get(),
            DoubleCheck.lazy(N1_2.i(ImageGenerationRepository)),
            credentialsRepository.get(),
        )
    }

    public companion object {
        /**
         * Lets callers build the repository from already resolved dependencies without going
         * through the providers.
         */
        public fun newInstance(
            grpcClients: GrpcClients,
            grokAnalytics: GrokAnalytics,
            imageGenerationRepository: Lazy<ImageGenerationDetailPreferencesStore>,
            credentialsRepository: ImageGenPaywallHandler,
        ): AuthRepository =
            AuthRepository(grpcClients, grokAnalytics, imageGenerationRepository, credentialsRepository)
    }
}
