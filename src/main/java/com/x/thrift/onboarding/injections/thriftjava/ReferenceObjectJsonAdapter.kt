package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import com.squareup.moshi.Moshi
/**
 * Construction always throws NullPointerException, so no instance of this adapter ever exists.
 */
public class ReferenceObjectJsonAdapter(
  moshi: Moshi,
) : Z_2() {
  init {
    // This adapter cannot be constructed.
    throw NullPointerException()
  }
}
