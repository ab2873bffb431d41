// Stand-in for a snackbar host under an invented name: shows a message.
package notices

fun interface MessageHost {
    fun showMessage(message: String)
}
