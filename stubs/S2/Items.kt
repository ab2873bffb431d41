// Stand-ins for a picker under obfuscated names: e_2 is the picker (d = its selection handler), h_2 an item of it.
package S2

class e_2(@JvmField val d: (h_2) -> Any?)

class h_2(@JvmField val value: Any?)
