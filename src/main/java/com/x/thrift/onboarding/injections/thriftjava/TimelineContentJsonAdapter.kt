package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import qc.c_2

public class TimelineContentJsonAdapter(
  moshi: c_2
) : Z_2() {
  /**
   * Fixed label naming TimelineContent, independent of entryId.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TimelineContent)"
}
