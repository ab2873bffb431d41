package com.x.thrift.onboarding.injections.thriftjava

import lb.StringResolver
import app.chat.ui2.Z_2
import qc.c_2

class UrtEndpointOptionsJsonAdapter(moshi: c_2) : Z_2() {

    init {
        throw NullPointerException()
    }

    /**
     * The first argument, 40, equals the length of the literal in characters.
     */
    override fun toString(): String = StringResolver.resolve(40, "GeneratedJsonAdapter(UrtEndpointOptions)")
}
