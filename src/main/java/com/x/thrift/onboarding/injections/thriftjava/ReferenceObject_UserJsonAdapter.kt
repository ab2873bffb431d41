/*
 * Declares a Z_2 subclass taking Moshi. Because its initializer unconditionally throws
 * NullPointerException, any attempt to build one fails.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import lb.StringResolver
import app.chat.ui2.Z_2
public class ReferenceObject_UserJsonAdapter(
  moshi: Moshi,
) : Z_2() {
  init {
    // This adapter cannot be constructed.
    throw NullPointerException()
  }

  override fun toString(): String =
      StringResolver.build(42, "GeneratedJsonAdapter(ReferenceObject.User)")
}
