package app.actionmodel

/** What the actions screen's header can do: close the screen. */
fun interface ActionCallbacks {
    fun onClose()
}
