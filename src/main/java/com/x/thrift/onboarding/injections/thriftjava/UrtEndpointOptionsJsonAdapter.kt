/*
 * Every construction throws NullPointerException in init, so no adapter is returned; toString
 * resolves its label through StringResolver.
 */
package com.x.thrift.onboarding.injections.thriftjava

import com.squareup.moshi.Moshi
import lb.StringResolver
import app.chat.ui2.Z_2
class UrtEndpointOptionsJsonAdapter(moshi: Moshi) : Z_2() {

    init {
        throw NullPointerException()
    }

    override fun toString(): String = StringResolver.resolve(40, "GeneratedJsonAdapter(UrtEndpointOptions)")
}
