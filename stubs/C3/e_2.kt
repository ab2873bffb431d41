// Stand-in for Compose's Offset under its obfuscated name: a = x in the high, y in the low 32 bits, as float bits; the
// companion's h multiplies it, a is copy with defaults.
package C3

data class e_2(@JvmField val a: Long) {
    companion object {
        /** The offset times a factor. */
        @JvmStatic
        fun h(factor: Float, offset: Long): Long = geometry.Offsets.pack(geometry.Offsets.x(offset) * factor, geometry.Offsets.y(offset) * factor)

        /** copy with its defaults: mask 1 keeps x and sets y to [value], mask 2 keeps y and sets x. */
        @JvmStatic
        fun a(value: Float, mask: Int, offset: Long): Long =
            if (mask == 1) geometry.Offsets.pack(geometry.Offsets.x(offset), value) else geometry.Offsets.pack(value, geometry.Offsets.y(offset))
    }
}
