// Stand-in for Compose's typeface-cache entry under its obfuscated name: a is the loaded typeface, null when the
// font is known to be unavailable.
package l4

class i_2(@JvmField val a: Any?)
