// Other name of the boxed colour's stand-in (Colors.kt).
package graphics

typealias Color = ColorValue
