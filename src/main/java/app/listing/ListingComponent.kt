/*
 * A chat's listing component: it delegates its component context, keeps its actions and further
 * parts, and names the providers it is built from.
 */
package app.listing

import app.ui.support.ComponentContext
import javax.inject.Provider

/** A chat's listing, a child of the chat controller (ScreenBinding case 3). */
class ListingComponent(componentContext: ComponentContext, val actions: Any?, vararg val parts: Any?) :
    ComponentContext by componentContext {
    /**
     * Each dependency is held as a Provider, so it is fetched only when get is called.
     */
    class Providers(
        val archiveProvider: Provider<*>,
        val chatRepositoryProvider: Provider<*>,
        val eventTrackerProvider: Provider<*>,
        val featureFlagsProvider: Provider<*>,
        val preferencesProvider: Provider<*>,
        val workContextProvider: Provider<*>,
    )
}
