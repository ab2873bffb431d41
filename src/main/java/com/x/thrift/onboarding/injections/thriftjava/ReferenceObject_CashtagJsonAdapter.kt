/*
 * Declares a Moshi-taking adapter class extending Z_2. Its initializer throws NullPointerException
 * on every construction, so no instance is ever returned.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import lb.StringResolver
import app.chat.ui2.Z_2
public class ReferenceObject_CashtagJsonAdapter(
  moshi: Moshi,
) : Z_2() {
  init {
    // This adapter cannot be constructed.
    throw NullPointerException()
  }

  override fun toString(): String =
      StringResolver.build(45, "GeneratedJsonAdapter(ReferenceObject.Cashtag)")
}
