// Stand-in for Compose's FontWeight under its obfuscated name: x is the weight, a = compareTo; Y is Normal (400)
// Z Medium (500) and E0 SemiBold (600).
package l4

data class H_2(@JvmField val x: Int) {
    fun a(other: H_2): Int = x.compareTo(other.x)

    companion object {
        @JvmField
        val Y = H_2(400)

        @JvmField
        val Z = H_2(500)

        @JvmField
        val E0 = H_2(600)
    }
}
