package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
sealed class FeedbackAction {
  /**
   * This is the union's only member here, and its config field is required.
   */
  @Serializable
  data class DismissAction(
    val dismissAction: FeedbackActionConfig
  ) : FeedbackAction() {
    // Printed under the union's name rather than the member's
    override fun toString(): String = "FeedbackAction(dismissAction=$dismissAction)"
  }
}
