// Stand-in for a settable value holder under an obfuscated name: k sets it.
package V6

class n1_2 {
    @JvmField var a: Any? = null

    fun k(value: Any?) {
        a = value
    }
}
