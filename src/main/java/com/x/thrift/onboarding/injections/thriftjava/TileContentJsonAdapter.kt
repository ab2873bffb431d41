package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import qc.c_2

/**
 * Unlike the per-case adapters, this one keeps the inherited toString.
 */
public class TileContentJsonAdapter(
  moshi: c_2
) : Z_2()
