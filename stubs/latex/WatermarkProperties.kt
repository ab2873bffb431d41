// Stand-in for the LaTeX renderer's overlay properties under an invented name: the overlay's height relative to the
// base, its offset and the source it is drawn from.
package latex

class WatermarkProperties {
    var height = 1f
    var offset = 0L
    var sourceId = 0
}
