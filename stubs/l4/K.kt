// Stand-in for Compose's loaded FontFamily under its obfuscated name: A0.Y is its typeface.
package l4

class K(@JvmField val A0: Loaded) {
    class Loaded(@JvmField val Y: Any?)
}
