// Stand-in for a value holder under an obfuscated name: e is its value.
package u2

class H_2(@JvmField val e: Any?)
