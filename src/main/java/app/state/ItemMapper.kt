package app.state

import grok_api_v2.GoogleSubscription
import grok_api_v2.Subscription

/** What the upgrade screen shows: the offers, the user's subscription records and the purchase under way. */
data class ItemMapper(
    val source: String,
    val subscriptions: List<Subscription>,
    val pricing: List<Offer>,
    val proPurchase: ProductPurchase?,
    val ultraPurchase: ProductPurchase?,
    val log: String,
    val isLoading: Boolean,
    val isPurchasing: Boolean = false,
    val googleSubscription: GoogleSubscription? = null,
)

/** A plan that Play sells; [isActive] once the user's Google subscription is found among Play's purchases. */
data class ProductPurchase(val productId: String, val isActive: Boolean = false)

/** The user already pays for a subscription elsewhere, so the screen closes. */
data object SubscriptionAlreadyActive

/** An offer that the feature config lets the screen show, by its Play offer id. */
data class OfferItem(val id: String)

data class OffersLoaded(val offers: List<OfferItem>)
