/*
 * Starts a Play subscription purchase for one offer: it looks up the product's details, then
 * launches the billing flow with the offer's token.
 */
package app.state

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Launches Play's billing flow for [offer]; the purchase's outcome comes to the purchase listener. */
class ItemListState(
    private val component: SuperGrokWithUpgradeComponent,
    private val offer: Offer,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(offer.productId).setProductType(BillingClient.ProductType.SUBS).build()
        // Only the first details entry returned is used.
        val details = component.billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build(),
        ).productDetailsList?.firstOrNull()
        // Without product details no flow is launched and result stays null.
        val result = details?.let {
            val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it).setOfferToken(offer.token).build()
            component.billingClient.launchBillingFlow(
                component.context as Activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build(),
            )
        }
        // A null or non-OK result is logged and clears isPurchasing, so the upgrade button is
        // enabled again. On OK the flag is left for the purchase listener.
        if (result?.responseCode != BillingClient.BillingResponseCode.OK) {
            component.log("Billing flow failed for ${offer.productId}: ${result?.debugMessage}")
            component.uiState.update { it.copy(isPurchasing = false) }
        }
    }
}
