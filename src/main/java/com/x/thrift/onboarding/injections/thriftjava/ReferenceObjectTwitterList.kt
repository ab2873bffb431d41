/*
 * Wraps a single RichTextList as a serializable ReferenceObject variant. Equality, hashing and the
 * string form are computed only from that wrapped list value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

@f_2
@kotlinx.serialization.SerialName("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.TwitterList")
public class `ReferenceObject$TwitterList`(
    public val twitterList: RichTextList
) : ReferenceObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `ReferenceObject$TwitterList`) return false
        if (twitterList != other.twitterList) return false
        return true
    }

    /**
     * Delegates to twitterList, so two instances that equals accepts always produce the same hash.
     */
    override fun hashCode(): Int = twitterList.hashCode()

    override fun toString(): String = "ReferenceObject(twitterList=$twitterList)"
}
