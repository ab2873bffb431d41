/*
 * Declares a class built from a Moshi instance for TileContent that adds nothing to its base.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import com.squareup.moshi.Moshi
public class TileContentJsonAdapter(
  moshi: Moshi
) : Z_2()
