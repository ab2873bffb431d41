/*
 * Wraps a single RichTextCashtag as a serializable ReferenceObject variant. Equality, hashing and
 * the string form are all computed from that one wrapped value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

@f_2
@kotlinx.serialization.SerialName("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Cashtag")
public class `ReferenceObject$Cashtag`(
    public val cashtag: RichTextCashtag
) : ReferenceObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `ReferenceObject$Cashtag`) return false
        if (cashtag != other.cashtag) return false
        return true
    }

    /**
     * Delegates to the wrapped value, so instances that are equal under equals always share a
     * hash.
     */
    override fun hashCode(): Int = cashtag.hashCode()

    override fun toString(): String = "ReferenceObject(cashtag=$cashtag)"
}
