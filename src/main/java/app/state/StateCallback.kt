package app.state

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the upgrade screen once billing is connected (kind 0): Play's plans, with the offers that the feature
 * config names (base plans always), then the user's subscription records and the purchases that match them.
 */
class StateCallback(private val component: SuperGrokWithUpgradeComponent, private val kind: Int) : () -> Unit {
    override fun invoke() {
        component.coroutineScope.launch {
            val allowed = component.fetchOffers().offers.map { it.id }
            val products = PRODUCT_IDS.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
            }
            val details = component.billingClient.queryProductDetails(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
            ).productDetailsList.orEmpty()
            val offers = details.flatMap { product ->
                product.subscriptionOfferDetails.filter { it.offerId == null || it.offerId in allowed }.map { offer ->
                    val phases = offer.pricingPhases.pricingPhaseList
                    Offer(
                        key = "${product.productId}/${offer.basePlanId}/${offer.offerId.orEmpty()}",
                        id = offer.offerId,
                        token = offer.offerToken,
                        title = product.title,
                        price = phases.last().formattedPrice,
                        period = phases.last().billingPeriod,
                        trialPeriod = phases.firstOrNull { it.formattedPrice == "Free" }?.billingPeriod,
                        tags = offer.offerTags,
                        productId = product.productId,
                    )
                }
            }
            fun plan(id: String) = if (details.any { it.productId == id }) ProductPurchase(id) else null
            component.uiState.update {
                it.copy(pricing = offers, proPurchase = plan(PRODUCT_IDS[0]), ultraPurchase = plan(PRODUCT_IDS[1]))
            }
            // A signed-out user has no subscription records: the backend refuses the call, and the offers show alone.
            component.processSubscriptionStatus(runCatching { component.authHelper.subscriptions() }.getOrNull())
            component.queryExistingPurchases()
        }
    }

    private companion object {
        val PRODUCT_IDS = listOf("grok.pro", "grok.ultra")
    }
}
