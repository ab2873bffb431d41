// Stand-in for a list event under an obfuscated name: the value it reports.
package H0

data class c_2(@JvmField val a: Any?)
