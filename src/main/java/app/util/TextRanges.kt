package app.util

/** The text-range helpers under the name that TextFieldDrawAction calls them by. */
object ParcelHelpers {
    fun packTextRange(start: Int, end: Int): Long = packRange(start, end)
}
