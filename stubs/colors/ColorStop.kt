// Stand-in for a gradient's color stop (an offset and a color, as Compose's Brush builders take them) under an
// invented name.
package colors

typealias ColorStop<A, B> = Pair<A, B>
