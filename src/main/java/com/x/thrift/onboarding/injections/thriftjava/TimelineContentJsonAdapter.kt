/*
 * Takes a Moshi instance, and its toString names TimelineContent as the type it handles.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import com.squareup.moshi.Moshi
public class TimelineContentJsonAdapter(
  moshi: Moshi
) : Z_2() {
  override fun toString(): String = "GeneratedJsonAdapter(TimelineContent)"
}
