package app.dialog

/** Shows why a permission is asked for. */
fun interface RationaleHandler {
    fun show()
}
