// Stand-in for Compose's TypefaceRequest under its obfuscated name: a = family, b = weight, c = style,
// d = variation settings.
package l4

data class S_2(@JvmField val a: Any?, @JvmField val b: H_2, @JvmField val c: Int, @JvmField val d: Any?)
