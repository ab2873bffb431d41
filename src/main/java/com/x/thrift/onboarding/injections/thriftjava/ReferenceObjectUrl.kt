/*
 * Wraps a single Url as a serializable ReferenceObject variant. Equality, hashing and the string
 * form rest only on that wrapped value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

@f_2
@kotlinx.serialization.SerialName("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Url")
public class `ReferenceObject$Url`(
    public val url: Url
) : ReferenceObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `ReferenceObject$Url`) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int = url.hashCode()

    /**
     * Prints the base type name with the field name, so a Url variant shows as
     * ReferenceObject(url=...).
     */
    override fun toString(): String = "ReferenceObject(url=$url)"
}
