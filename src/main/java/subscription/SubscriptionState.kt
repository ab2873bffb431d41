package subscription

/** The user's subscription and its plan (a PaidPlan when paid). */
interface SubscriptionState {
    val plan: Any?
}

interface PaidPlan {
    fun isActive(): Boolean
}
