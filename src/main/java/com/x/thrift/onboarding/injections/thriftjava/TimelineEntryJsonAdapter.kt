package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import qc.c_2

/**
 * Keeps the inherited toString, unlike the adapter for the Tweet case.
 */
public class TimelineEntryJsonAdapter(
  moshi: c_2
) : Z_2()
