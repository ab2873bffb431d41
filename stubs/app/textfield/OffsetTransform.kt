// Stand-in for foundation's transformed text-field state's range mapping: maps a packed text range (start in the
// high, end in the low 32 bits) from the text to its transformed form and back through a real OffsetMapping.
package app.textfield

import androidx.compose.ui.text.input.OffsetMapping

class OffsetTransform(private val mapping: OffsetMapping) {
    fun map(range: Long): Long =
        pack(mapping.originalToTransformed((range shr 32).toInt()), mapping.originalToTransformed(range.toInt()))

    fun unmap(range: Long): Long =
        pack(mapping.transformedToOriginal((range shr 32).toInt()), mapping.transformedToOriginal(range.toInt()))

    private fun pack(start: Int, end: Int): Long = (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/** The smaller end of a packed range. */
internal fun androidx.compose.ui.text.TextRange.Companion.lowerBound(range: Long): Int =
    minOf((range shr 32).toInt(), range.toInt())

/** The larger end of a packed range. */
internal fun androidx.compose.ui.text.TextRange.Companion.upperBound(range: Long): Int =
    maxOf((range shr 32).toInt(), range.toInt())
