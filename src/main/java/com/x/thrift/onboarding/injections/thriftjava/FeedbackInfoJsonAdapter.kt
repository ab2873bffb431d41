package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import qc.c_2

class FeedbackInfoJsonAdapter(moshi: c_2) : Z_2() {
  /**
   * The builder capacity of 34 equals the label's exact character count.
   */
  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(FeedbackInfo)") }
}
