/*
 * Adds nothing to its superclass but a fixed label from toString.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import com.squareup.moshi.Moshi
class ClientEventInfoJsonAdapter(moshi: Moshi) : Z_2() {
  /**
   * Capacity 37 equals the label's length, so the builder never grows.
   */
  public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(ClientEventInfo)") }
}
