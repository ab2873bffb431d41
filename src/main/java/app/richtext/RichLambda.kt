/*
 * Runs one of four composable bodies chosen by index. Each reads its inputs from the untyped state
 * and content fields and returns Unit. Index 0 hands a RichTextStyle's colors and a body lambda to
 * Transitions.animate. Index 1 shows a slot button for a ChatMessage whose style has a content
 * slot. Index 2 lays out items with a remembered row lambda, and any other index draws colored
 * code. Each cached lambda or value lives in the composer's remembered slot and is replaced only
 * when its inputs change. In the code branch the highlight list is remembered before the annotated
 * text that is keyed on it.
 */
package app.richtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import appearance.Appearance
import app.chat3.ChatMessage
import app.chat3.RichTextStyle
import com.google.android.gms.internal.play_billing.r0_2
import app.ui.compose2.ButtonKt
import app.ui.compose2.Transitions
import convert.FlowValues
import app.ui.SwitchLambda
import items.ItemKey
import app.animation.IndexedLambda
import theme.Theme

/**
 * state and content hold different types for each index, so a mismatched pair fails at its cast
 * with ClassCastException.
 */
class RichLambda(val index: Int, val state: Any?, val content: Any?) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val style = state as RichTextStyle
                val textColor = FlowValues.toFlowValue(style.textColor)
                val linkColor = FlowValues.toFlowValue(style.linkColor)
                val body = content as Function2<Any?, Any?, Any?>
                // Both colors pass through FlowValues.toFlowValue first. p1 and p3 are unused in
                // this branch.
                Transitions.animate(textColor, linkColor, state as RichTextStyle, body, null, composer, 0)
            }

            1 -> {
                val composer = p2 as Composer
                val message = state as ChatMessage
                val contentSlot = message.style?.contentSlot
                // A message with no style or no content slot composes nothing here and still
                // returns Unit.
                if (contentSlot != null) {
                    composer.startReplaceableGroup(-1633490746)
                    val callback = content as Function1<Any?, Any?>
                    val invalid = composer.changed(callback) or composer.changedInstance(message)
                    // Reuse the cached click handler unless its inputs changed.
                    var value = composer.rememberedValue()
                    if (invalid || value === Composer.Empty) {
                        // The handler is built from the same callback and message that the change
                        // check reads, so it never pairs a new callback with an old message.
                        value = IndexedLambda(9, callback, message)
                        composer.updateRememberedValue(value)
                    }
                    val onClick = value as Function2<Any?, Any?, Any?>
                    composer.endReplaceableGroup()
                    ButtonKt.SlotButton(contentSlot, onClick, null, composer, 0)
                }
            }

            2 -> {
                val composer = p2 as Composer
                val modifier = Modifier.padding(top = 12.dp)
                val alignment = w3.c_2.l
                val arrangement = Arrangement.spacedBy(12.dp)
                composer.startReplaceableGroup(-1633490746)
                val items = state as ItemKey
                val onItem = content as Function2<Any?, Any?, Any?>
                val invalid = composer.changedInstance(items) or composer.changed(onItem)
                var value = composer.rememberedValue()
                if (invalid || value === Composer.Empty) {
                    value = SwitchLambda(27, items, onItem)
                    composer.updateRememberedValue(value)
                }
                val rowContent = value as Function1<Any?, Any?>
                composer.endReplaceableGroup()
                // Only the padded modifier, the 12 dp spacing, the alignment and the remembered
                // row lambda are supplied; the other arguments are null or false.
                Ze.Q_2.c(modifier, null, null, false, arrangement, alignment, null, false, null, rowContent, composer, 221190, 462)
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val accent = Theme.colors(composer).accent
                    val codeStyle = Theme.codeStyle(composer)
                    // The accent, code style and dark flag are read on every pass before the
                    // remembered groups, so a theme change reaches the cache checks below.
                    val dark = Appearance.isDark(composer)
                    composer.startReplaceableGroup(-1746271574)
                    val code = state as String
                    val codeChanged = composer.changed(code)
                    val language = content as String?
                    val invalid = codeChanged or composer.changed(language)
                    // The code style's ordinal joins the check, so a style switch recomputes spans
                    // even when the code and language are the same.
                    val invalidStyle = composer.changed(codeStyle.ordinal) or invalid
                    // Highlight spans are recomputed only when the code, language or style changes.
                    var highlights = composer.rememberedValue()
                    if (invalidStyle || highlights === Composer.Empty) {
                        highlights = if (language != null) {
                            // The name is compared ignoring case, so "kotlin" and "Kotlin" find
                            // the same entry. With no match the list is empty and the code is
                            // shown uncolored.
                            val codeLanguage = ie.p_2.Y.firstOrNull { it.name.equals(language, ignoreCase = true) }
                            if (codeLanguage != null) {
                                // The !! throws NullPointerException if the map for this dark flag
                                // has no "darcula" entry.
                                val theme = ie.s_2.a(dark)["darcula"]!! as ie.r_2
                                // Masking keeps only the low 24 bits, so 0x80112233 becomes
                                // 0x112233.
                                val accentColor = accent.toArgb() and 0xffffff
                                Jf.D_2.b(Jf.O_2.a)
                                // Each ordinal from 0 to 17 selects one constant passed with the
                                // code. A higher ordinal throws NoWhenBranchMatchedException.
                                val structure = when (codeLanguage.ordinal) {
                                    0 -> r0_2.r(code, ge.a_2.r)
                                    1 -> r0_2.r(code, ge.a_2.a)
                                    2 -> r0_2.r(code, ge.a_2.b)
                                    3 -> r0_2.r(code, ge.a_2.n)
                                    4 -> r0_2.r(code, ge.a_2.c)
                                    5 -> r0_2.r(code, ge.a_2.d)
                                    6 -> r0_2.r(code, ge.a_2.e)
                                    7 -> r0_2.r(code, ge.a_2.f)
                                    8 -> r0_2.r(code, ge.a_2.g)
                                    9 -> r0_2.r(code, ge.a_2.h)
                                    10 -> r0_2.r(code, ge.a_2.i)
                                    11 -> r0_2.r(code, ge.a_2.j)
                                    12 -> r0_2.r(code, ge.a_2.k)
                                    13 -> r0_2.r(code, ge.a_2.l)
                                    14 -> r0_2.r(code, ge.a_2.m)
                                    15 -> r0_2.r(code, ge.a_2.q)
                                    16 -> r0_2.r(code, ge.a_2.o)
                                    17 -> r0_2.r(code, ge.a_2.p)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // Spans are appended group by group in this fixed order, each
                                // location paired with the value chosen for its group.
                                val spans = ArrayList<ie.e_2>()
                                for (location in structure.a) {
                                    spans.add(ie.k_2(theme.j, location))
                                }
                                for (location in structure.b) {
                                    spans.add(ie.k_2(theme.i, location))
                                }
                                for (location in structure.c) {
                                    // This group uses the theme accent instead of a value from the
                                    // code theme.
                                    spans.add(ie.k_2(accentColor, location))
                                }
                                for (location in structure.d) {
                                    spans.add(ie.k_2(theme.d, location))
                                }
                                for (location in structure.e_3) {
                                    spans.add(ie.k_2(theme.e, location))
                                }
                                for (location in structure.h) {
                                    spans.add(ie.k_2(theme.g, location))
                                }
                                for (location in structure.f) {
                                    spans.add(ie.k_2(theme.f, location))
                                }
                                for (location in structure.g) {
                                    spans.add(ie.k_2(theme.h, location))
                                }
                                spans
                            } else {
                                // A null language also ends here, leaving the code uncolored.
                                emptyList()
                            }
                        } else {
                            emptyList()
                        }
                        composer.updateRememberedValue(highlights)
                    }
                    val codeHighlights = highlights as List<ie.e_2>
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1633490746)
                    // Both keys are compared with equals. A recomputed list that is equal to the
                    // old one therefore keeps the cached text.
                    val invalidText = composer.changed(code) or composer.changed(codeHighlights)
                    var text = composer.rememberedValue()
                    if (invalidText || text === Composer.Empty) {
                        val builder = AnnotatedString.Builder(16)
                        builder.append(code)
                        for (highlight in codeHighlights) {
                            val colorHighlight = highlight as? ie.k_2
                            // Color spans are drawn fully opaque.
                            val color = if (colorHighlight != null) {
                                // The low 24 bits are kept and alpha is forced to 0xFF, so
                                // 0x112233 becomes 0xFF112233.
                                Color((colorHighlight.c and 0xffffff) or 0xff000000.toInt())
                            } else {
                                Color(D3.D_2.k.toULong())
                            }
                            val fontWeight = if (highlight is ie.c_2) FontWeight(l4.H_2.E0.x) else null
                            val spanStyle = SpanStyle(color = color, fontWeight = fontWeight)
                            // Each style covers the highlight's range from a().a to a().b within
                            // the appended code.
                            builder.addStyle(spanStyle, highlight.a().a, highlight.a().b)
                        }
                        text = builder.toAnnotatedString()
                        composer.updateRememberedValue(text)
                    }
                    val annotated = text as AnnotatedString
                    composer.endReplaceableGroup()
                    // Only the annotated text and the composer carry real values; every other
                    // argument is null, zero or false.
                    g3.j5_2.e(
                        annotated,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        524286
                    )
                }
            }
        }
        return Unit
    }
}
