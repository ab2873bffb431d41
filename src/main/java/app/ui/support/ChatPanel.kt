/*
 * Declares the chat panel component. It delegates ComponentContext to the context it is given and
 * keeps its action, holder and extra parts. Providers bundles four injected providers.
 */
package app.ui.support

import app.holders.ActionHolder
import javax.inject.Provider

/** A conversation's chat panel (ScreenBinding case 0). */
class ChatPanel(componentContext: ComponentContext, val action: Any?, val holder: ActionHolder, vararg val parts: Any?) :
    ComponentContext by componentContext {
    class Providers(
        val workContextProvider: Provider<*>,
        val sessionStoreProvider: Provider<*>,
        val eventTrackerProvider: Provider<*>,
        val panelSettingsProvider: Provider<*>,
    )
}
