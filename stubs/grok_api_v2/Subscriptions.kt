// Stand-in for the subscription backend: its API messages (generated protobuf classes, fields as the app reads them)
// and an in-memory server of each user's subscription records. A Google record is added only for a purchase that
// the Play store stand-in holds.
package grok_api_v2

import com.android.billingclient.api.PlayStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

enum class SubscriptionTier { SUBSCRIPTION_TIER_INVALID, SUBSCRIPTION_TIER_X_BASIC, SUBSCRIPTION_TIER_GROK_PRO, SUBSCRIPTION_TIER_SUPER_GROK_PRO }

enum class SubscriptionStatus { SUBSCRIPTION_STATUS_INVALID, SUBSCRIPTION_STATUS_ACTIVE, SUBSCRIPTION_STATUS_INACTIVE }

class GoogleSubscription(val product_id: String, val purchase_token: String)

class AppleSubscription(val product_id: String)

class StripeSubscription(val subscription_id: String)

class Subscription(
    val tier: SubscriptionTier,
    val status: SubscriptionStatus,
    val google: GoogleSubscription? = null,
    val apple: AppleSubscription? = null,
    val stripe: StripeSubscription? = null,
)

object SubscriptionServer {
    /** Each user's subscription records, by user id. */
    val records = ConcurrentHashMap<String, MutableList<Subscription>>()

    fun recordsOf(userId: String): MutableList<Subscription> = records.getOrPut(userId) { CopyOnWriteArrayList() }
}

/** The subscriptions service as the signed-in user calls it. */
class SubscriptionsClient(private val userId: () -> String?) {
    private fun user() = userId() ?: throw IllegalStateException("Not signed in")

    suspend fun getSubscriptions(): List<Subscription> = SubscriptionServer.recordsOf(user()).toList()

    /** Records a Google Play purchase, once Play knows it; the Pro tier for "grok.pro", else SuperGrok Pro. */
    suspend fun verifyGooglePurchase(productId: String, purchaseToken: String) {
        require(PlayStore.purchases.any { it.purchaseToken == purchaseToken && productId in it.products }) { "Unknown purchase" }
        val tier = if (productId == "grok.pro") SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO else SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO
        SubscriptionServer.recordsOf(user()) += Subscription(tier, SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE, GoogleSubscription(productId, purchaseToken))
    }
}
