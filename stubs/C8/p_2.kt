// Stand-in for a Decompose lambda under an obfuscated name: kind 0 is the "always" supplier (saving is allowed;
// the state marker is present).
package C8

class p_2(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = true
}
