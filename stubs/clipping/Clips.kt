// Other name of the clip modifier's stand-in (icons/Icons.kt).
package clipping

typealias Clips = icons.IconModifiers
