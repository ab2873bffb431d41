// Stand-in for a typing progress counter under an invented name.
package progress

fun interface ProgressSource {
    fun current(): Number
}
