/*
 * Takes a Moshi instance, and its toString reports TilesCarousel as its target type.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import com.squareup.moshi.Moshi
public class TilesCarouselJsonAdapter(
  moshi: Moshi
) : Z_2() {
  override fun toString(): String = "GeneratedJsonAdapter(TilesCarousel)"
}
