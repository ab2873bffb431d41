/*
 * Wraps call-to-action content as a TileContent subtype; polymorphic JSON tags it with the fully
 * qualified SerialName, and toString prints it as TileContent.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

@kotlinx.serialization.SerialName("com.x.thrift.onboarding.injections.thriftjava.TileContent.CallToAction")
@Serializable public data class `TileContent$CallToAction`(
  val callToAction: CallToActionTileContent
) : TileContent() {
  override fun toString(): String = "TileContent(callToAction=$callToAction)"
}
