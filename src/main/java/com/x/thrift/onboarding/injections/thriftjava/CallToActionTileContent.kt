/*
 * Serializable holder for one text string, which decodes as empty when absent.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class CallToActionTileContent(
  val text: String = ""
)
