// Stand-in for a measured area under an obfuscated name: c.f() is its extent.
package fe

class e_2(@JvmField val c: Extent) {
    class Extent(private val value: Float) {
        fun f(): Float = value
    }
}
