/*
 * Serializable optional list of Callback entries, where an absent list decodes as null rather than
 * empty.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class DismissInfo(
  val callbacks: List<Callback>? = null
)
