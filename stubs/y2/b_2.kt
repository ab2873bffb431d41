// Stand-in for Compose's drop MediaType under an obfuscated name: a = its MIME type; the companion's c accepts all.
package y2

data class b_2(private val mime: String) {
    fun a(): String = mime

    companion object {
        @JvmField val c = b_2("*/*")
    }
}
