package app.ui.callbacks

/** A bound reference to a function without arguments ([name] on [receiver]), the one of kind [kind]. */
class MethodReferenceAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature)
