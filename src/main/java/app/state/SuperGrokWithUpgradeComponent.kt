/*
 * Drives a subscription upgrade screen around one shared state flow that each step rewrites
 * through copy-based updates. Construction subscribes a lifecycle observer, tracks a viewed event
 * and starts a Play Billing connection whose callbacks receive this component. Server
 * subscriptions pass through processSubscriptionStatus, which stores the active Google
 * subscription and then either ends loading or signals on a channel and closes when another store
 * holds the paid plan. queryExistingPurchases matches Play purchases against that stored token, so
 * it can only find a match after the status step has run. Tapped offers enter through selectOffer.
 */
package app.state

import android.content.Context
import app.args.ComponentArgs
import app.auth.AuthHelper
import app.imagegen.AuthState
import app.billing.PurchaseListenerLambda
import app.connection.ConnectionCallback
import app.coroutines.coroutineScope
import app.flags.FlagsConfig
import app.grpc.GrpcClients
import app.lifecycle.LifecycleObserverLambda
import app.logging.LogLevel
import app.logging.LogRegistry
import app.navigation.ChildComponent
import app.scope.ScopeProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import grok.analytics.Analytics
import grok.analytics.SettingsApi
import grok_api_v2.Subscription
import grok_api_v2.SubscriptionStatus
import grok_api_v2.SubscriptionTier
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SuperGrokWithUpgradeComponent(
    private val componentContext: app.ui.support.ComponentContext,
    internal val childComponent: ChildComponent,
    private val args: ComponentArgs,
    internal val context: Context,
    scopeProvider: ScopeProvider,
    private val stateProvider: GrpcClients,
    private val offerRepository: AuthState,
    private val eventTracker: FlagsConfig,
    private val eventSender: Analytics,
    internal val authHelper: AuthHelper,
    private val offerFetcher: SettingsApi
) : app.ui.support.ComponentContext by componentContext, component.ScreenComponent {

    internal val coroutineScope = coroutineScope(this, scopeProvider)

    // Create a state flow to keep track of the UI state
    internal val uiState = MutableStateFlow(
        ItemMapper(
            source = args.source,
            subscriptions = emptyList(),
            pricing = emptyList(),
            proPurchase = null,
            ultraPurchase = null,
            log = "",
            isLoading = true
        )
    )

    /**
     * Created on first use; a default Channel has no buffer, so send suspends until a collector
     * receives the value.
     */
    private val billingUseCase by lazy { Channel<SubscriptionAlreadyActive>() }

    private val pendingRequests = mutableMapOf<String, Any>()

    // Create the billing client
    internal val billingClient: BillingClient =
        BillingClient.newBuilder(context)
            .setListener(PurchaseListenerLambda(11, this))
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()


    /**
     * Runs after the property initializers above, so uiState and billingClient already exist when
     * log and startConnection use them.
     */
    init {
        log("Initializing DefaultSuperGrokComponent")
        componentContext.lifecycle.subscribe(
            LifecycleObserverLambda(
                componentContext.lifecycle,
                this
            )
        )
        trackEvent(
            event = analytics.AnalyticsEvent.SUBSCRIBE_VIEWED,
            params = null
        )
        billingClient.startConnection(ConnectionCallback(20, this, StateCallback(this, 0), false))
    }

    /**
     * Keeps only entries that are maps with a string id; for example an entry whose id is a
     * number, or a plain string entry, is dropped instead of failing the whole list.
     */
    internal suspend fun fetchOffers(): OffersLoaded {
        val offerDomain = offerFetcher.getStringValue(grok.analytics.SettingsScope.ANDROID_SUPERGROK_OFFER)
        val raw = offerDomain.section("offers")
        val offers = raw.mapNotNull { item ->
            val map = item as? Map<String, Any?> ?: return@mapNotNull null
            val offerId = map["id"] as? String ?: return@mapNotNull null
            OfferItem(offerId)
        }
        return OffersLoaded(offers = offers)
    }

    /**
     * The purchasing flag is set before the coroutine is launched, so it is already in state when
     * the launched block starts.
     */
    private fun launchBillingFlow(offer: Offer) {
        log("Launching billing flow for offer ${offer.token}")
        uiState.update { currentState ->
            currentState.copy(isPurchasing = true)
        }
        log("Updated state to loading")
        coroutineScope.launch(block = ItemListState(this, offer, null))
    }
    /**
     * A null list is stored as empty, while the Google lookup and the paid check both treat null
     * as no subscriptions. The Google subscription is taken from the first entry that is Pro or
     * SuperGrok Pro, active and carries Google data.
     */
    internal suspend fun processSubscriptionStatus(subscriptions: List<Subscription>?) {
        log("Processing subscription status: $subscriptions")
        val validSubs = subscriptions ?: emptyList()
        val google = subscriptions?.firstOrNull {
            (it.tier == SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO || it.tier == SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO) &&
                    it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE &&
                    it.google != null
        }?.google
        uiState.update {
            it.copy(
                googleSubscription = google,
                subscriptions = validSubs
            )
        }

        val activeTiers = listOf(
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO,
            SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO,
        )

        val hasActivePaidSub = subscriptions?.any { sub ->
            sub.tier in activeTiers && sub.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE &&
                    (sub.google != null || sub.apple != null || sub.stripe != null)
        } ?: false

        // An active paid subscription without a Google one: notify and close
        if (hasActivePaidSub && uiState.value.googleSubscription == null) {
            // Example: one active SuperGrok Pro subscription paid only through Stripe gives google
            // = null and hasActivePaidSub = true, so the screen signals and closes with isLoading
            // still true; onClose runs only after the signal has been received.
            purchaseFlowEmit()
            childComponent.onClose()
            return
        }

        log("Existing Google subscription found: ${uiState.value.googleSubscription}")
        uiState.update { it.copy(isLoading = false) }
    }

    private suspend fun purchaseFlowEmit() {
        getPurchaseFlow().send(SubscriptionAlreadyActive)
    }
    /**
     * Matches by token against the stored Google subscription; if none is stored its token is
     * null, no Play purchase token can equal it, and the else branch logs.
     */
    internal suspend fun queryExistingPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS).build()
        val purchasesResult = billingClient.queryPurchasesAsync(params)
        val existingPurchase = purchasesResult.purchasesList.firstOrNull {
            it.purchaseToken == uiState.value.googleSubscription?.purchase_token
        }

        if (existingPurchase != null) {
            // Only these two product ids change state, and ?.copy leaves a null pro or ultra
            // purchase null instead of creating one.
            when (uiState.value.googleSubscription?.product_id) {
                "grok.pro" -> uiState.update { state ->
                    state.copy(
                        proPurchase = state.proPurchase?.copy(isActive = true)
                    )
                }
                "grok.ultra" -> uiState.update { state ->
                    state.copy(
                        ultraPurchase = state.ultraPurchase?.copy(isActive = true)
                    )
                }
            }
        } else {
            log("No existing Google purchase found: ${uiState.value.googleSubscription?.purchase_token}")
        }
    }

    /**
     * Appends with a leading newline, so the first message starts on a new line because the log
     * begins empty, then forwards the message to each registered logger whose level compares at or
     * below Debug.
     */
    fun log(message: String) {
        uiState.update { currentState ->
            val newLog = currentState.log + "\n" + message
            currentState.copy(log = newLog)
        }
        val loggers = LogRegistry.loggers.values.filter { logger ->
            logger.level() <= LogLevel.Debug
        }
        loggers.forEach { logger ->
            logger.log("SuperGrokWithUpgradeComponent", message, null)
        }
    }

    /**
     * Caller params are added after source, so a params entry named source replaces the args
     * value; with null params only source is sent.
     */
    fun trackEvent(event: analytics.AnalyticsEvent,  params: Map<String, String>?) {
        // Track an event with the args source
        val eventParams = mutableMapOf<String, String>(
            "source" to args.source
        )
        params?.let { eventParams.putAll(it) }
        eventSender.track(
            event = event,
            properties = eventParams
        )
    }

    fun getPurchaseFlow(): Channel<SubscriptionAlreadyActive> {
        return billingUseCase
    }

    companion object {
        /** The screen's offer cards call this with the offer that was tapped. */
        fun selectOffer(component: SuperGrokWithUpgradeComponent, offer: Offer) = component.launchBillingFlow(offer)
    }
}
