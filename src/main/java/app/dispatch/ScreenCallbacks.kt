package app.dispatch

/** What a child reports its actions to (ScreenBinding cases 1, 2 and 6 hand it on). */
typealias ActionDispatcher = (Any?) -> Unit

/** A bound reference to a one-argument function ([name] on [receiver]), the one of kind [kind]. */
class DispatchReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature)

/** The callback of kind [kind] on [receiver]. */
class IndexedCallback(val kind: Int, val receiver: Any?)
