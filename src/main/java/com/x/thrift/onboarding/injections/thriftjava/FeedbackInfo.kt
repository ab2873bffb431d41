/*
 * Serializable holder for a required list of sealed FeedbackAction values.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackInfo(
  val actions: List<FeedbackAction>
)
