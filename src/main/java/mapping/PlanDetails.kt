package mapping

import subscription.PaidPlan

/** What the account screen shows of a paid plan. */
data class PlanDetails(val plan: PaidPlan)

fun toPlanDetails(plan: PaidPlan): PlanDetails = PlanDetails(plan)
