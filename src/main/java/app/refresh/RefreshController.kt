package app.refresh

/** Refreshes what a screen shows. */
fun interface RefreshController {
    fun refresh()
}
