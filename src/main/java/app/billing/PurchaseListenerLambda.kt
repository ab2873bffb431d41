package app.billing

import app.state.StateCallback
import app.state.SuperGrokWithUpgradeComponent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The upgrade screen's purchase listener (kind 11): each purchase is recorded with the subscription backend and
 * the screen loads again; a cancelled or failed flow only ends the purchase under way.
 */
class PurchaseListenerLambda(private val kind: Int, private val component: SuperGrokWithUpgradeComponent) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        component.log("Purchases updated: ${result.responseCode}")
        component.uiState.update { it.copy(isPurchasing = false) }
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) return
        component.coroutineScope.launch {
            for (purchase in purchases) {
                component.authHelper.verifyGooglePurchase(purchase.products.first(), purchase.purchaseToken)
            }
            StateCallback(component, 0).invoke()
        }
    }
}
