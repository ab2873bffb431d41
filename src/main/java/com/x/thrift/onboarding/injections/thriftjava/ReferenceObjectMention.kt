/*
 * Wraps a single RichTextMention as a serializable ReferenceObject variant. Equality, hashing and
 * the string form depend only on that wrapped value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

@f_2
@kotlinx.serialization.SerialName("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Mention")
public class `ReferenceObject$Mention`(
    public val mention: RichTextMention
) : ReferenceObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `ReferenceObject$Mention`) return false
        if (mention != other.mention) return false
        return true
    }

    override fun hashCode(): Int = mention.hashCode()

    /**
     * The output names the base type rather than this variant, so the field name is the only clue
     * to which variant printed it.
     */
    override fun toString(): String = "ReferenceObject(mention=$mention)"
}
