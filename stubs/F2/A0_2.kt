// Stand-in for Compose's offset modifier node (dp offsets) under its obfuscated name: J0 = x, K0 = y,
// L0 = whether the offset follows the layout direction.
package F2

class A0_2(@JvmField var J0: Float, @JvmField var K0: Float, @JvmField var L0: Boolean)
