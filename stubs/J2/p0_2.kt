// Stand-in for Compose's saveable-state-holder entry under its obfuscated name: the registry it saves through, the
// values restored for it, its holder, and Z, the keys currently shown through it (i = add).
package J2

class p0_2(@JvmField val registry: t3.h_2, @JvmField val restored: Map<Any?, Any?>, @JvmField val holder: t3.f_2) {
    @JvmField
    val Z = Keys()

    class Keys : HashSet<Any?>() {
        fun i(key: Any?) = add(key)
    }
}
