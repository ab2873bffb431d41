// Stand-ins for picker items under obfuscated names: P_2 has a label (a); z_2 has a title (b) and a fallback (i).
package P0

class P_2(@JvmField val a: Any?)

class z_2(@JvmField val b: Any?, @JvmField val i: Any?)
