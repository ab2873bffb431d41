package app.controls

/** Starts a refresh when triggered. */
fun interface RefreshTrigger {
    fun trigger()
}

/** Shows or hides a view. */
fun interface VisibilityController {
    fun setVisible(visible: Boolean)
}
