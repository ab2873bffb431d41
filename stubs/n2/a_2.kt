// Stand-in for a holder of a layout's transform under an obfuscated name: a = the state of its matrix (D3.a0_2).
package n2

class a_2(@JvmField val a: androidx.compose.runtime.State<D3.a0_2>)
