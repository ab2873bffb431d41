package app.export

import app.ui.support.ComponentContext
import javax.inject.Provider

/** A chat's export, a child of the chat controller (ScreenBinding case 3). */
class ExportComponent(componentContext: ComponentContext, val action: Any?, vararg val parts: Any?) :
    ComponentContext by componentContext {
    class Providers(val downloadManagerProvider: Provider<*>, val workContextProvider: Provider<*>)
}
