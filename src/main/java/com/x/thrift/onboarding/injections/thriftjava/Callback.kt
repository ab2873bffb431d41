/*
 * Serializable holder for one endpoint string, which defaults to empty when missing.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class Callback(
  val endpoint: String = ""
)
