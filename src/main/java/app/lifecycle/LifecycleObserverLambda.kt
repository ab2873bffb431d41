package app.lifecycle

import app.state.SuperGrokWithUpgradeComponent
import com.arkivanov.essenty.lifecycle.Lifecycle

/** Ends the upgrade screen's billing connection when the screen is destroyed, and stops observing. */
class LifecycleObserverLambda(
    private val lifecycle: Lifecycle,
    private val component: SuperGrokWithUpgradeComponent,
) : Lifecycle.Callbacks {
    override fun onDestroy() {
        lifecycle.unsubscribe(this)
        component.log("Ending billing connection")
        component.billingClient.endConnection()
    }
}
