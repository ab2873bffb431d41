// Stand-in for kotlin's Function0 under another invented name.
package base

fun interface Callback {
    fun invoke(): Any?
}
