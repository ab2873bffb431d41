package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import qc.c_2

public class TilesCarouselJsonAdapter(
  moshi: c_2
) : Z_2() {
  /**
   * Fixed label naming TilesCarousel, independent of its tiles.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TilesCarousel)"
}
