/*
 * Declares the chat detail's component, built from its context, its callbacks and further parts,
 * together with the seven providers of its dependencies.
 */
package app.detail

import app.listeners.DetailCallbacks
import app.ui.support.ComponentContext
import javax.inject.Provider

/** A chat's detail, a child of the chat controller (ScreenBinding case 3). */
class DetailComponent(componentContext: ComponentContext, val callbacks: DetailCallbacks, vararg val parts: Any?) :
    ComponentContext by componentContext {
    /**
     * Each provider is star-projected, so its get() yields an untyped value.
     */
    class Providers(
        val sessionStoreProvider: Provider<*>,
        val featureFlagsProvider: Provider<*>,
        val eventTrackerProvider: Provider<*>,
        val downloadManagerProvider: Provider<*>,
        val audioPlayerProvider: Provider<*>,
        val preferencesProvider: Provider<*>,
        val workContextProvider: Provider<*>,
    )
}
