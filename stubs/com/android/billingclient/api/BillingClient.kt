// Stand-in for Google Play Billing (served only by Google's repository): the called members only. PlayStore holds
// the store's catalogue and the user's purchases in memory. Both start empty: the user has paid for nothing, and only
// a test's own call may add a purchase. A billing flow with no purchase set up for its product ends as cancelled.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

object PlayStore {
    val products = CopyOnWriteArrayList<ProductDetails>()
    val purchases = CopyOnWriteArrayList<Purchase>()
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val purchaseToken: String, val products: List<String>)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

class PendingPurchasesParams private constructor() {
    class Builder {
        fun enableOneTimeProducts() = this
        fun build() = PendingPurchasesParams()
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var type = BillingClient.ProductType.SUBS
        fun setProductType(type: String) = apply { this.type = type }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class ProductDetails(val productId: String, val title: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>) {
    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val offerTags: List<String>,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String, val billingPeriod: String)
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String) {
        class Builder {
            private var id = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = this
            fun build() = Product(id)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var products = listOf<Product>()
        fun setProductList(products: List<Product>) = apply { this.products = products }
        fun build() = QueryProductDetailsParams(products)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String) {
        class Builder {
            private lateinit var details: ProductDetails
            private var token = ""
            fun setProductDetails(details: ProductDetails) = apply { this.details = details }
            fun setOfferToken(token: String) = apply { this.token = token }
            fun build() = ProductDetailsParams(details, token)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = listOf<ProductDetailsParams>()
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun build() = BillingFlowParams(list)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    @Volatile
    var isReady = false
        private set

    fun startConnection(stateListener: BillingClientStateListener) {
        // The client is ready at once and reports OK on the caller's thread, while the real client
        // binds to the Play Store service and answers later.
        isReady = true
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /** The purchase that was set up for the offer's product completes the flow; with none, the user cancels. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // No purchase screen opens and the activity is unused, so the listener hears the outcome
        // before this returns; the real flow reports it only after the user acts.
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED)
        val productIds = params.productDetailsParamsList.map { it.productDetails.productId }
        val bought = PlayStore.purchases.filter { purchase -> purchase.products.any { it in productIds } }
        if (bought.isEmpty()) {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        } else {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), bought)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    object ProductType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * This is ignored, while the real builder's build throws when pending purchases were not
         * enabled.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build() = BillingClient(requireNotNull(listener) { "A PurchasesUpdatedListener is required" })
    }

    companion object {
        fun newBuilder(context: Context) = Builder(context)
    }
}

/**
 * The product type is ignored, so every stored purchase comes back, while the real query returns
 * only purchases of that type.
 */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK), PlayStore.purchases.toList())

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val ids = params.productList.map { it.productId }
    return ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), PlayStore.products.filter { it.productId in ids })
}
