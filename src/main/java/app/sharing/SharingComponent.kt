package app.sharing

import app.pairs.IndexedPair
import app.ui.support.ComponentContext
import javax.inject.Provider

/** A chat's sharing, a child of the chat controller (ScreenBinding case 3). */
class SharingComponent(componentContext: ComponentContext, val actions: IndexedPair, vararg val parts: Any?) :
    ComponentContext by componentContext {
    class Providers(val sharingServiceProvider: Provider<*>, val workContextProvider: Provider<*>)
}
