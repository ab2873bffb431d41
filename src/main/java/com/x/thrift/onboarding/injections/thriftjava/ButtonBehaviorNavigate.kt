/*
 * Serializable wrapper around one Url, required because it has no default.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ButtonBehaviorNavigate(
  val url: Url
)
