// Stand-in for a merged lambda under an obfuscated name: kind and the image source it captured.
package P2

class X_2(@JvmField val kind: Int, @JvmField val source: kg.v_2)
