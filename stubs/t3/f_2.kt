// Stand-in for Compose's SaveableStateHolder implementation under its obfuscated name: the saved values by key.
package t3

class f_2 {
    @JvmField
    val saved = HashMap<Any?, Map<Any?, Any?>>()
}
