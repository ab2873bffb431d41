/*
 * Declares a Z_2 subclass built from Moshi. Its initializer unconditionally throws
 * NullPointerException, so every construction attempt fails before returning.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import lb.StringResolver
import app.chat.ui2.Z_2
public class RemoteTimelineReactionJsonAdapter(
  moshi: Moshi,
) : Z_2() {
  init {
    // This adapter cannot be constructed.
    throw NullPointerException()
  }

  override fun toString(): String =
      StringResolver.build(44, "GeneratedJsonAdapter(RemoteTimelineReaction)")
}
