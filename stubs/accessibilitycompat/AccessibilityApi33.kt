// Stand-in for the accessibility compat helper of API 33 under an invented name: hands on to the platform call.
package accessibilitycompat

import android.view.accessibility.AccessibilityManager

object AccessibilityApi33 {
    fun addServicesStateChangeListener(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) =
        manager.addAccessibilityServicesStateChangeListener(listener)
}
