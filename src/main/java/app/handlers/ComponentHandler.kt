package app.handlers

/** A handler of kind [kind] on [receiver]. */
class ComponentHandler(val kind: Int, val receiver: Any?)
