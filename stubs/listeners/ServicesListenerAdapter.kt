// Stand-in for the adapter that turns the services listener into the platform's listener, under an invented name.
package listeners

import android.view.accessibility.AccessibilityManager
import app.ui.ComponentContext

object ServicesListenerAdapter {
    fun wrap(listener: ComponentContext.ServicesListener) =
        AccessibilityManager.AccessibilityServicesStateChangeListener { listener.onServicesStateChanged(it) }
}
