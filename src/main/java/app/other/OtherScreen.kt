/*
 * Wraps a callback and extra parts, forwarding every ComponentContext member to the given context.
 */
package app.other

import app.composition.ComposedCallback
import app.ui.support.ComponentContext
import javax.inject.Provider

/** The screen controller's other screen (ScreenBinding case 1). */
class OtherScreen(componentContext: ComponentContext, val callback: ComposedCallback, vararg val parts: Any?) :
    ComponentContext by componentContext {
    /**
     * Holds one provider of unspecified type.
     */
    class Providers(val panelFactoryProvider: Provider<*>)
}
