/*
 * Adapter class that declares no members of its own beyond its superclass.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.chat.ui2.Z_2
import com.squareup.moshi.Moshi
class FeedbackActionJsonAdapter(moshi: Moshi) : Z_2()
