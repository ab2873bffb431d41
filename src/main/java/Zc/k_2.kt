package Zc

import app.customize.Customize

/** A merged function reference: kind 12 is the Customize sheet's onDismissRequest, the component's dismiss(); kind 13 its save(). */
class k_2(val arity: Int, val receiver: Any?, val owner: Class<*>, val name: String, val signature: String, val flags: Int, val kind: Int) :
    of.a_2 {
    override fun invoke(): Any? = if (kind == 13) (receiver as Customize).save() else (receiver as Customize).dismiss()

    override fun equals(other: Any?) = other is k_2 && other.receiver == receiver && other.name == name

    override fun hashCode() = System.identityHashCode(receiver) * 31 + name.hashCode()
}
