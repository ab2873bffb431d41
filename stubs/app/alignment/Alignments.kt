// Stand-in for Compose's Alignment constants under another invented name (see alignment/Alignments.kt).
package app.alignment

typealias Alignments = alignment.Alignments
