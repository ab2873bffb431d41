package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.DismissActionSerializer
import app.onboarding.serializers.required
import kotlinx.serialization.Serializable

@Serializable
sealed class FeedbackAction {
  /**
   * This is the union's only member here, and its config field is required.
   */
  @Serializable(with = DismissActionSerializer::class)
  data class DismissAction(
    val dismissAction: FeedbackActionConfig
  ) : FeedbackAction() {
    /** What DismissActionSerializer builds: bit 1 of [seen] marks the config as read. */
    constructor(seen: Int, dismissAction: FeedbackActionConfig?) :
        this(required(seen, 1, dismissAction, "value", DismissActionSerializer.descriptor))

    // Printed under the union's name rather than the member's
    override fun toString(): String = "FeedbackAction(dismissAction=$dismissAction)"
  }
}
