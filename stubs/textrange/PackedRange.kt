// Stand-in for Compose UI's TextRange read packed (start in the upper 32 bits, end in the lower) under an invented name.
package textrange

import text.TextSpan

object PackedRange {
    @JvmStatic fun getMin(packed: Long): Int = TextSpan.min(packed)

    @JvmStatic fun getMax(packed: Long): Int = TextSpan.max(packed)

    @JvmStatic fun isCollapsed(packed: Long): Boolean = TextSpan.start(packed) == TextSpan.end(packed)
}
