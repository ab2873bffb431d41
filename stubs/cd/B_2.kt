// Stand-in for an update under an obfuscated name: a is its value.
package cd

class B_2(@JvmField val a: Any?)
