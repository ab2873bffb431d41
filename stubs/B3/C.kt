// Stand-in for a Compose toggle's state under its obfuscated name: b() is whether it is on.
package B3

fun interface C : B_2 {
    fun b(): Boolean
}
