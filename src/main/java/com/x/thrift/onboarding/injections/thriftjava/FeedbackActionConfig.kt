/*
 * Serializable set of four optional fields, each null unless supplied; because hasUndoAction is
 * Boolean?, null stays distinct from false.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackActionConfig(
  val prompt: String? = null,
  val confirmation: String? = null,
  val hasUndoAction: Boolean? = null,
  val feedbackUrl: String? = null
)
