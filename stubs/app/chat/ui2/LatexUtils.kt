// Stand-in for Moshi's JsonAdapter, the base of the generated *JsonAdapter classes, under its
// obfuscated names (Java callers name LatexUtils, so it is the class). Those adapters keep only
// their toString here, so the base offers no conversion. overlayContent is the LaTeX renderer's overlay sizing,
// merged into the same obfuscated class.
package app.chat.ui2

open class LatexUtils {
    companion object {
        /** Sizes the LaTeX overlay [properties] to [height] (relative to the base), at [offset], from [sourceId]. */
        @JvmStatic
        fun overlayContent(properties: latex.WatermarkProperties, height: Float, offset: Long, sourceId: Int, mask: Int) {
            properties.height = height
            properties.offset = offset
            properties.sourceId = sourceId
        }
    }
}

typealias Z_2 = LatexUtils
