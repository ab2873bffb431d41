package app.connection

import app.state.SuperGrokWithUpgradeComponent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Billing's connection listener (kind 20): once set up, [onConnected] runs. A lost connection is retried once;
 * [retried] marks the listener of that retry.
 */
class ConnectionCallback(
    private val kind: Int,
    private val component: SuperGrokWithUpgradeComponent,
    private val onConnected: () -> Unit,
    private val retried: Boolean,
) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        component.log("Billing setup finished: ${result.responseCode}")
        if (result.responseCode == BillingClient.BillingResponseCode.OK) onConnected()
    }

    override fun onBillingServiceDisconnected() {
        component.log("Billing service disconnected")
        if (!retried) component.billingClient.startConnection(ConnectionCallback(kind, component, onConnected, true))
    }
}
