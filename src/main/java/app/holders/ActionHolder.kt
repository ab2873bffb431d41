package app.holders

/** Holds an action for a chat panel. */
class ActionHolder(val action: Any?)
