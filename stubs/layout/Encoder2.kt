// Stand-in for a Compose layout scope under invented names: the keyed values of a measured node, and its size.
package layout

class ItemKey<T>(val name: String)

interface LayoutInfo {
    /** Width in the upper 32 bits, height in the lower. */
    fun packedSize(): Long
}

interface Encoder2 {
    fun <T> encode(key: ItemKey<T>, value: T)

    fun layoutInfo(): LayoutInfo
}
