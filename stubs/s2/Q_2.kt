// Stand-in for a value sink under an obfuscated name: a is told each value.
package s2

fun interface Q_2<T> {
    fun a(value: T)
}
