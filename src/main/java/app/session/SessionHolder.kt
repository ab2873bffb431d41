package app.session

/** Holds a screen's session [model]. */
class SessionHolder(val model: Any)
