/*
 * Takes a Moshi instance, and its toString reports Tile as its target type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import com.squareup.moshi.Moshi
public class TileJsonAdapter(
  moshi: Moshi
) : Z_2() {
  override fun toString(): String = "GeneratedJsonAdapter(Tile)"
}
