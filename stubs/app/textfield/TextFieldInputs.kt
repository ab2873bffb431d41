// Stand-ins for foundation's text-field layout cache inputs (the layout inputs, observed through valueState, and the
// measure inputs, observed through densityState), with the members of Compose's text types that the decompiled
// files of this package call under other names.
package app.textfield

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import textinput.FieldText

/** The text state that a field lays out: its visual text. */
fun interface VisualTextSource {
    fun visualText(): FieldText
}

class LayoutInputs(
    val textState: VisualTextSource,
    val textStyle: TextStyle,
    val singleLine: Boolean,
    val softWrap: Boolean,
    val localeDirection: Boolean,
) {
    companion object {
        /** Equal inputs cause no new layout: the same text state, and equal style and flags. */
        val policy = object : SnapshotMutationPolicy<LayoutInputs?> {
            override fun equivalent(a: LayoutInputs?, b: LayoutInputs?) =
                if (a == null || b == null) a === b else a.textState === b.textState && a.textStyle == b.textStyle &&
                    a.singleLine == b.singleLine && a.softWrap == b.softWrap && a.localeDirection == b.localeDirection
        }
    }
}

class MeasureInputs(
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontFamily.Resolver,
    val constraints: Long,
) {
    val densityValue: Float = density.density
    val fontScale: Float = density.fontScale

    companion object {
        /** Equal inputs cause no new layout: the same density values, direction, resolver and constraints. */
        val policy = object : SnapshotMutationPolicy<MeasureInputs?> {
            override fun equivalent(a: MeasureInputs?, b: MeasureInputs?) =
                if (a == null || b == null) a === b else a.densityValue == b.densityValue &&
                    a.fontScale == b.fontScale && a.layoutDirection == b.layoutDirection &&
                    a.fontFamilyResolver == b.fontFamilyResolver && a.constraints == b.constraints
        }
    }
}

internal fun Density.densityValue(): Float = density

internal fun Density.fontScale(): Float = fontScale

internal val TextLayoutResult.input get() = layoutInput

internal val TextLayoutResult.paragraphs get() = multiParagraph

internal fun MultiParagraphIntrinsics.isStale(): Boolean = hasStaleResolvedFonts

internal val LocaleList.items get() = localeList

internal fun TextStyle.hasSameLayoutAttributes(other: TextStyle): Boolean = hasSameLayoutAffectingAttributes(other)

internal fun TextStyle.hasSameDrawAttributes(other: TextStyle): Boolean = hasSameDrawAffectingAttributes(other)

internal val TextStyle.spanStyle get() = toSpanStyle()
