/*
 * Wraps a single RichTextUser as a serializable ReferenceObject variant. Equality, hashing and the
 * string form depend only on that wrapped user value.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * This serial name identifies the variant in polymorphic encoding, so renaming it changes the
 * encoded output.
 */
@f_2
@kotlinx.serialization.SerialName("com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.User")
public class `ReferenceObject$User`(
    public val user: RichTextUser
) : ReferenceObject() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is `ReferenceObject$User`) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String = "ReferenceObject(user=$user)"
}
