/*
 * Wraps a single RichTextHashtag as a serializable ReferenceObject variant. Equality, hashing and
 * the string form depend only on that wrapped value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * kotlinx.serialization records this serial name to identify the variant when a ReferenceObject is
 * encoded polymorphically, so changing it changes the encoded form.
 */
@f_2
@kotlinx.serialization.SerialName("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Hashtag")
public class `ReferenceObject$Hashtag`(
    public val hashtag: RichTextHashtag
) : ReferenceObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `ReferenceObject$Hashtag`) return false
        if (hashtag != other.hashtag) return false
        return true
    }

    override fun hashCode(): Int = hashtag.hashCode()

    override fun toString(): String = "ReferenceObject(hashtag=$hashtag)"
}
