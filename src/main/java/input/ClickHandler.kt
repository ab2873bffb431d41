package input

/** What an entry row's dismiss button runs. */
fun interface ClickHandler {
    fun onClick()
}
