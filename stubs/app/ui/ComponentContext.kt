// Stand-in for material3's accessibility-service state listener under an invented name: it keeps whether
// accessibility is on ([mUseAnimatedList]), whether touch exploration is on, and whether the spoken-feedback
// (primary) and switch-access style (secondary) services are on, each as Compose state.
package app.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.mutableStateOf

class ComponentContext(touchExploration: Boolean = true, services: Boolean = true) :
    AccessibilityManager.AccessibilityStateChangeListener {
    val mUseAnimatedList = mutableStateOf(false)

    val mTouchExplorationStateChangeListener: TouchExplorationListener? = if (touchExploration) TouchExplorationListener() else null

    val mExtraTouchExplorationStateChangeListener: ServicesListener? = if (services) ServicesListener() else null

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        mUseAnimatedList.value = enabled
    }

    class TouchExplorationListener : AccessibilityManager.TouchExplorationStateChangeListener {
        val enabled = mutableStateOf(false)

        override fun onTouchExplorationStateChanged(enabled: Boolean) {
            this.enabled.value = enabled
        }
    }

    class ServicesListener {
        val primaryEnabled = mutableStateOf(false)
        val secondaryEnabled = mutableStateOf(false)

        fun onServicesStateChanged(manager: AccessibilityManager) {
            primaryEnabled.value = isPrimaryServiceEnabled(manager)
            secondaryEnabled.value = isSecondaryServiceEnabled(manager)
        }
    }

    companion object {
        fun isPrimaryServiceEnabled(manager: AccessibilityManager): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()

        fun isSecondaryServiceEnabled(manager: AccessibilityManager): Boolean =
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC).isNotEmpty()
    }
}
