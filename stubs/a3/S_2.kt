// Stand-in for a text-field input session's state under an obfuscated name: f = whether it is disposed.
package a3

class S_2(@JvmField var f: Boolean = false)
