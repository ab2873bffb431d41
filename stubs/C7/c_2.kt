// Stand-in for Compose's TypefaceRequestCache under its obfuscated name: x = the lock, Y = the results by request.
package C7

class c_2 {
    @JvmField
    val x = ha.C()

    @JvmField
    val Y = s2.x_2<Any?, Any?>(16)
}
