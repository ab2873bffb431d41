// Other name of the Alignment values' stand-in (align/Alignments.kt).
package alignment

typealias Alignments = align.Alignments
