/*
 * Draws one optional string in one of fifteen ways, chosen by an integer kind, as a Function3
 * whose arguments are a scope that only some kinds read, the Composer and an integer change mask.
 * Most branches first test the mask and the composer's skipping state to decide whether to skip to
 * the end of the group, then hand the text to a shared text, bubble, panel, tooltip or code
 * widget. Three branches look up chat text styles from composition locals and build them from a
 * factory and a theme mode when none are provided. Most scope-reading branches also fold the
 * scope's own change state into the mask before testing it.
 */
package app.chat

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import appstyle.AppTheme
import bubble.Bubbles
import com.google.android.gms.internal.play_billing.r0_2
import composable.Lambdas
import content.TextContent
import font.Weights
import app.settings.SettingsDefaults
import layout.RowContentScope
import layout.TooltipTextContent
import material.Texts
import material.TooltipBoxScope
import material.Tooltips
import messages.MessageItems
import panel.Panels
import platform.ModeLocals
import richcontent.RichTextContent
import richtext.CodeBlocks
import richtext.RichContentScope
import runtime.ComposerImpl
import textstyle.TextStyleSpec
import theme.ChatTextStyleLocals
import theme.CodeMode
import theme.ThemeDetector
import tooltip.TooltipFrames
import ui.ComposeExt
import units.Measure

// Composable content that shows [text]; [kind] selects which variant is rendered.
class ContentSlot(
    val text: String?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The kind is fixed at construction, so an instance always takes the same branch. Any kind
     * outside 0 to 13, negatives included, falls to the last branch, which draws the text in an
     * emphasized weight. p2 must be a Composer in every branch, and p3 must be a Number in all but
     * kinds 5 and 6; a wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skipping needs the value-16 bit set, the value-1 bit clear and the composer
                // reporting that it is skipping. For example, 16 and 0x11 gives 16, so a mask of
                // 16 may skip, while 17 gives 17 and always composes.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    MessageItems.textItem(text, composer, 0)
                }
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The bubble's content is a TextContent built from text and 0, stored through
                    // Lambdas.remembered under a fixed key.
                    Bubbles.bubbleContent(null, Lambdas.remembered(806600019, TextContent(text, 0), composer), composer, 48, 1)
                }
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Kinds 2, 3 and 12 share this style lookup and differ only in the style field
                    // they read and in how the text is laid out.
                    val composerImpl = composer as ComposerImpl
                    // Without provided styles, build them for the current mode.
                    var styles = composerImpl.consume(ChatTextStyleLocals.localStyles)
                    if (styles == null) {
                        val factory = composerImpl.consume(ChatTextStyleLocals.localFactory)
                        var mode = composerImpl.consume(ThemeDetector.localMode)
                        // When no mode is provided, forceStandard wins; otherwise a dark theme
                        // maps to LIGHTS_OUT and anything else maps to STANDARD. For example,
                        // forceStandard false on a dark theme gives LIGHTS_OUT, while
                        // forceStandard true gives STANDARD even on a dark theme, and the dark
                        // check is then never called.
                        if (mode == null) {
                            composerImpl.W(1295570122)
                            val forceStandard: Boolean = composerImpl.consume(ModeLocals.forceStandard)
                            composerImpl.p(false)
                            mode = if (forceStandard) {
                                CodeMode.STANDARD
                            } else if (ComposeExt.isDarkTheme(composerImpl, 1295571704, composerImpl, false)) {
                                CodeMode.LIGHTS_OUT
                            } else {
                                CodeMode.STANDARD
                            }
                        }
                        // The factory runs only when no styles were provided, so provided styles
                        // fully override the mode logic.
                        styles = factory.create(mode, composerImpl)
                    }
                    val label = styles.label
                    val modifier = c_2.m(Modifier, 2, 0.0f, 2)
                    // Kind 2 has no blank check, so null or blank text still reaches Texts.text
                    // here, unlike kind 3.
                    Texts.text(
                        text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, label,
                        composer, 48, 24960, 110588
                    )
                }
            }
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // In this branch, null, empty or whitespace-only text emits nothing, and no
                    // style lookup happens.
                    if (!text.isNullOrBlank()) {
                        val composerImpl = composer as ComposerImpl
                        // Without provided styles, build them for the current mode.
                        var styles = composerImpl.consume(ChatTextStyleLocals.localStyles)
                        if (styles == null) {
                            val factory = composerImpl.consume(ChatTextStyleLocals.localFactory)
                            var mode = composerImpl.consume(ThemeDetector.localMode)
                            if (mode == null) {
                                composerImpl.W(1295570122)
                                val forceStandard: Boolean = composerImpl.consume(ModeLocals.forceStandard)
                                composerImpl.p(false)
                                mode = if (forceStandard) {
                                    CodeMode.STANDARD
                                } else if (ComposeExt.isDarkTheme(composerImpl, 1295571704, composerImpl, false)) {
                                    CodeMode.LIGHTS_OUT
                                } else {
                                    CodeMode.STANDARD
                                }
                            }
                            styles = factory.create(mode, composerImpl)
                        }
                        // This branch uses secondaryLabel where kind 2 uses label.
                        val secondaryLabel = styles.secondaryLabel
                        val modifier = c_2.m(Modifier, 2, 0.0f, 2)
                        Texts.text(
                            text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, secondaryLabel, composer, 48, 0, 131068
                        )
                    }
                }
            }
            4 -> {
                val scope = p1 as RichContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The scope's bits are filled in only when the caller left the value-2 and value-4
                // bits clear: a changed scope adds 4 and an unchanged one adds 2. For example, a
                // mask of 16 with an unchanged scope becomes 18, which masked with 0x13 stays 18,
                // so the group may skip; a changed scope gives 20, which masks to 16 and composes.
                if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as ComposerImpl).skipping
                ) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The scope and text are captured in a RichTextContent made with 0, remembered
                    // under a fixed key, and passed as the panel's content, with
                    // ComposeExt.measureOf(Measure.Companion, 5) among the panel arguments.
                    Panels.panel(
                        null, 0L, 0L, null, null, null, 0L, null, ComposeExt.measureOf(Measure.Companion, 5), 0L,
                        Lambdas.remembered(1623315764, RichTextContent(scope, text, 0), composer), composer, 0, 6, 767
                    )
                }
            }
            5 -> {
                // Kind 5 has no skip test and composes on every call, and it never reads p1 or p3.
                val composer = p2 as Composer
                val modifier = d_2.d(Modifier, 1.0f)
                val color = AppTheme.colors(composer).muted
                // The style takes only its font size from the theme's caption typography, and the
                // muted colour is passed to Texts.text separately.
                val style = TextStyleSpec(
                    0L, AppTheme.typography(composer).caption.spanStyle.fontSize, null, null, null, 0L, null, 0, 0, 0L,
                    16777213
                )
                Texts.text(
                    text, modifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                    composer, 48, 24960, 110584
                )
            }
            6 -> {
                // Like kind 5, kind 6 has no skip test and ignores p3. The TooltipBoxScope and the
                // text go into a TooltipTextContent made with 10, which TooltipFrames.standard
                // frames.
                val scope = p1 as TooltipBoxScope
                val composer = p2 as Composer
                TooltipFrames.standard.frame(Lambdas.remembered(1259194320, TooltipTextContent(10, scope, text), composer), composer, 6)
            }
            7 -> {
                val scope = p1 as TooltipBoxScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When the caller has not set the value-2 and value-4 bits, the scope's state is
                // folded in. The value-8 bit chooses changedInstance over changed, and the result
                // adds 4 for a changed scope or 2 for an unchanged one.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) (composer as ComposerImpl).changed(scope) else (composer as ComposerImpl).changedInstance(scope)) 4 else 2)
                }
                // A masked value of 18 means the value-16 bit and the unchanged mark 2 are set and
                // the value-1 bit is clear. For example, 16 with an unchanged scope gives 18 and
                // makes shouldCompose false.
                val shouldCompose = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                // composerImpl.N receives the value-1 bit and shouldCompose, and its answer alone
                // decides between drawing and skipping to the group end.
                if (composerImpl.N(skipFlag, shouldCompose)) {
                    // Only the scope's own bits (mask 0xe) are forwarded, combined with a
                    // constant, and the tooltip body is a remembered TextContent made with 18.
                    Tooltips.tooltip(
                        scope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        Lambdas.remembered(1905952188, TextContent(text, 18), composerImpl), composerImpl,
                        (changed and 0xe) or 0x30000000, 255
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            8 -> {
                val scope = p1 as TooltipBoxScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) (composer as ComposerImpl).changed(scope) else (composer as ComposerImpl).changedInstance(scope)) 4 else 2)
                }
                val shouldCompose = (changed and 0x13) != 18
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.N(skipFlag, shouldCompose)) {
                    // This repeats kind 7 exactly except for the remembered key and the
                    // TextContent made with 19.
                    Tooltips.tooltip(
                        scope, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                        Lambdas.remembered(-999924215, TextContent(text, 19), composerImpl), composerImpl,
                        (changed and 0xe) or 0x30000000, 255
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Kind 9 reads no scope, so it checks only the value-16 and value-1 bits: a mask
                // of 16 makes shouldCompose false, while 0 or 17 make it true.
                val shouldCompose = (changed and 0x11) != 16
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.N(skipFlag, shouldCompose)) {
                    // No modifier or style is passed, so Texts.text applies its own defaults.
                    Texts.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 0, 0, 262142
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The text becomes a remembered TextContent made with 20, which is passed to
                    // r0_2.k together with the SettingsDefaults primary and secondary values.
                    r0_2.k(
                        Lambdas.remembered(-1242297894, TextContent(text, 20), composer), null, SettingsDefaults.primary,
                        false, SettingsDefaults.secondary, null, composer, 24966, 42
                    )
                }
            }
            11 -> {
                val scope = p1 as RichContentScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Unlike kinds 7 and 8, this fold always uses changed and never changedInstance.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Masking with 0xe forwards just the scope's change bits, so a mask of 20
                    // forwards 4, marking the scope as changed, and a mask of 18 forwards 2.
                    val scopeFlags = changed and 0xe
                    CodeBlocks.codeText(scope, text, null, null, 0, false, 0, composer, scopeFlags)
                }
            }
            12 -> {
                val scope = p1 as RowContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as ComposerImpl).skipping
                ) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // Without provided styles, build them for the current mode.
                    var styles = composerImpl.consume(ChatTextStyleLocals.localStyles)
                    if (styles == null) {
                        val factory = composerImpl.consume(ChatTextStyleLocals.localFactory)
                        var mode = composerImpl.consume(ThemeDetector.localMode)
                        if (mode == null) {
                            composerImpl.W(1295570122)
                            val forceStandard: Boolean = composerImpl.consume(ModeLocals.forceStandard)
                            composerImpl.p(false)
                            mode = if (forceStandard) {
                                CodeMode.STANDARD
                            } else if (ComposeExt.isDarkTheme(composerImpl, 1295571704, composerImpl, false)) {
                                CodeMode.LIGHTS_OUT
                            } else {
                                CodeMode.STANDARD
                            }
                        }
                        styles = factory.create(mode, composerImpl)
                    }
                    val buttonText = styles.buttonText
                    // The text fills the row through scope.fill with true and uses the buttonText
                    // style, and Texts.text gets a mask of 0 here rather than 48 as in kinds 2 and
                    // 3.
                    val modifier = scope.fill(Modifier, true)
                    Texts.text(
                        text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonText,
                        composer, 0, 0, 131068
                    )
                }
            }
            13 -> {
                val scope = p1 as RichContentScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2) else changed) and 0x13) == 18
                    && (composer as ComposerImpl).skipping
                ) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // This is the same panel as kind 4, but it uses measure 3 and a
                    // RichTextContent made with 1 instead of 5 and 0.
                    Panels.panel(
                        null, 0L, 0L, null, null, null, 0L, null, ComposeExt.measureOf(Measure.Companion, 3), 0L,
                        Lambdas.remembered(84544293, RichTextContent(scope, text, 1), composer), composer, 0, 6, 767
                    )
                }
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // The surrounding local text style is the base, and Weights.emphasized is the
                    // weight set on the copy.
                    val baseStyle = composerImpl.consume(Texts.localTextStyle)
                    val style = TextStyleSpec.copy(baseStyle, 0L, 0L, Weights.emphasized, null, 0L, null, 0, 0L, null, null, 0, 16777211)
                    Texts.text(
                        text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composerImpl, 0, 0, 131070
                    )
                }
            }
        }
    }
}
