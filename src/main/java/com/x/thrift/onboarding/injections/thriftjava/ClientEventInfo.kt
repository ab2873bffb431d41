/*
 * Serializable trio of optional strings, each of which stays null unless supplied.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ClientEventInfo(
  val component: String? = null,
  val element: String? = null,
  val action: String? = null
)
