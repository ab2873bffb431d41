package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import qc.c_2

/**
 * Unlike the member adapters, this class declares no toString override of its own.
 */
class FeedbackActionJsonAdapter(moshi: c_2) : Z_2()
