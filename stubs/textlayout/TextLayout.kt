// Stand-ins for Compose text layout types under invented names, handing on to the real ones: FieldTextStyle is
// TextStyle, LayoutInput TextLayoutInput, TextLayoutRange TextLayoutResult, EditableText an AnnotatedString of a
// text and its annotations, TextRangeUtils TextRange, and TextLayouter lays out with a real TextMeasurer.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package textlayout

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias FieldTextStyle = TextStyle

typealias LayoutInput = androidx.compose.ui.text.TextLayoutInput

typealias TextLayoutRange = TextLayoutResult

typealias TextRangeUtils = androidx.compose.ui.text.TextRange

@Suppress("UNCHECKED_CAST")
fun EditableText(text: String, annotations: List<*>): AnnotatedString =
    AnnotatedString(text, annotations as List<AnnotatedString.Range<out AnnotatedString.Annotation>>)

class TextLayouter(
    fontFamilyResolver: FontFamily.Resolver,
    density: Density,
    layoutDirection: LayoutDirection,
    cacheSize: Int,
) {
    private val measurer = TextMeasurer(fontFamilyResolver, density, layoutDirection, cacheSize)

    fun layout(
        text: AnnotatedString,
        style: TextStyle,
        softWrap: Boolean,
        maxLines: Int,
        constraints: Long,
        layoutDirection: LayoutDirection,
        density: Density,
        fontFamilyResolver: FontFamily.Resolver,
    ): TextLayoutResult = measurer.measure(
        text, style, TextOverflow.Clip, softWrap, maxLines, emptyList(), Constraints(constraints), layoutDirection,
        density, fontFamilyResolver,
    )
}
