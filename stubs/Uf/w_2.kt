// Stand-in for a slider's selected range under an obfuscated name: its start and end, and two reserved fields.
package Uf

data class w_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Int, @JvmField val d: Int)
