// Stand-in for Compose's pointer change under an invented name: position, packed as floats (x high, y low).
package app.pointer

class PointerChange(@JvmField val position: Long)
