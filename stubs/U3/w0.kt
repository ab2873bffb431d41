// Stand-in for a layout node that keeps its latest value under an obfuscated name: K0 = that value; f1 replaces it.
package U3

class w0(@JvmField var K0: Any? = null) {
    @Suppress("UNUSED_PARAMETER")
    fun f1(previous: Any?, value: f4.c_2) {
        K0 = value
    }
}
