package app.imagegen

import analytics.GrokAnalytics
import app.chat3.GrpcClients
import app.paywall.ImageGenPaywallHandler
import dagger.Lazy

/** The image-generation repository; its detail store ([flagsConfig]) is created on first use. */
class AuthRepository(
    private val grpcClients: GrpcClients,
    private val grokAnalytics: GrokAnalytics,
    private val imageGenerationRepository: Lazy<ImageGenerationDetailPreferencesStore>,
    private val credentialsRepository: ImageGenPaywallHandler,
) {
    val flagsConfig: ImageGenerationDetailPreferencesStore get() = imageGenerationRepository.get()
}
