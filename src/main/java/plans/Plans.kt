package plans

import subscription.SubscriptionState

fun planOf(subscription: SubscriptionState): Any? = subscription.plan

/** Whether the entitlements include the image tab. */
fun isEligibleForImagine(entitlements: Entitlements): Boolean = entitlements.imagine

interface Entitlements {
    val imagine: Boolean
}
