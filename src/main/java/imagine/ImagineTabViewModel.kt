/*
 * Declares what the Imagine tab's view model exposes: its feature config, its entitlements, and a
 * UI state flow that callers may write.
 */
package imagine

import core.FeatureConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import model.ImagineDestination
import plans.Entitlements

interface ImagineTabViewModel {
    val featureConfigRepository: FeatureConfigRepository
    val entitlements: Entitlements
    val uiState: MutableStateFlow<ImagineTabUiState>
}

/**
 * Until something writes the flow, the tab shows no highlight, has no active plan and points at
 * the upsell.
 */
data class ImagineTabUiState(
    val imageTabHighlightEnabled: Boolean = false,
    val hasActivePlan: Boolean = false,
    val destination: ImagineDestination = ImagineDestination.Upsell,
)
