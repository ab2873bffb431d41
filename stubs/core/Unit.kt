// Stand-in for kotlin.Unit under an invented name: Java callers need a class of their own with INSTANCE.
package core

object Unit {
    override fun toString() = "kotlin.Unit"
}
