/*
 * Declares the creation screen's component, built from its context, its callbacks and further
 * parts, together with the providers its dependencies come from.
 */
package app.creation

import app.ui.support.ComponentContext
import app.wiring.CreationCallbacks
import javax.inject.Provider

/** The creation screen, a child of the screen controller (ScreenBinding case 1). */
class CreationScreen(componentContext: ComponentContext, val callbacks: CreationCallbacks, vararg val parts: Any?) :
    ComponentContext by componentContext {
    /**
     * Holds the five providers the screen is created with, all kept as star-projected Provider
     * values.
     */
    class Providers(
        val workContextProvider: Provider<*>,
        val draftStorageProvider: Provider<*>,
        val uploadManagerProvider: Provider<*>,
        val eventTrackerProvider: Provider<*>,
        val featureFlagsProvider: Provider<*>,
    )
}
