package app.customize

import app.coroutines.MainContext
import app.data.CustomizationRepository

/**
 * Carries the main coroutine context and the customization repository together.
 */
class CustomizeDependencies(
    val mainContext: MainContext,
    val repository: CustomizationRepository,
) {
    companion object
}
