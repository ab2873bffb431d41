// Stand-in for Compose's absolute-offset modifier node under its obfuscated name: J0 = x, K0 = y (dp),
// N0 = whether the offset follows the layout direction.
package F2

class C0(@JvmField var J0: Float, @JvmField var K0: Float, @JvmField var N0: Boolean)
