package app.scope

/** What bound content receives: the name of the screen it belongs to. */
class ComposeScope(@JvmField val name: String)
