package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import qc.c_2

public class SurveyCandidateInfoJsonAdapter(
  moshi: c_2
) : Z_2() {
  /**
   * Fixed label naming the handled type; no instance state appears in it.
   */
  override fun toString(): String = "GeneratedJsonAdapter(SurveyCandidateInfo)"
}
