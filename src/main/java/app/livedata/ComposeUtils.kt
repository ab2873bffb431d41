package app.livedata

import actions.DismissAction
import align.Alignments
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.exoplayer.ExoPlayer
import blocks.SemanticsBlock
import borders.BorderModifiers
import brushes.Gradients
import buffers.ImageRequest
import buttons.ButtonPalette
import capture.NodeInfo
import channels.UndeliveredElementException
import checks.Checks
import clock.Clock
import collection.MutableVector
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.gms.internal.measurement.N1_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.play_billing.l0_2
import com.google.android.gms.internal.play_billing.r0_2
import composable.ComposableLambda
import composable.ComposableLambdas
import content.RichTextContentRestart
import core.CoroutineContexts
import core.ExecutionContext
import core.StringResources
import coroutines.CoroutineCalls
import coroutines.InterruptibleBlock
import datetime.Date
import datetime.DateTime
import datetime.TimeOfDay
import datetime.Zone
import datetime.ZoneDefaults
import dialogs.FeedbackDialogRestart
import effects.ContextEffect
import errors.InlineErrors
import extensions.UiExtensions
import feedback.FeedbackContent
import fonts.DefaultFonts
import geometry.Bounds
import graphics.ColorValue
import graphics.TintFilter
import grok_api.Survey
import grok_api.TextBoxSize
import groups.GroupHelpers
import haptics.FeedbackType
import haze.HazeState
import icons.IconResource
import image.AnimatedBackgroundRestart
import image.ImageCallbacks
import image.ImageDrawer
import image.ImageSource
import imaging.BitmapImageData
import imaging.DrawableImageData
import imaging.ImageData
import interaction.InteractionTracker
import labels.LabeledIconTextRestart
import labels.UpgradeContent
import layout.AlignmentKey
import layout.AlignmentLineSource
import layout.CoordinateUtils
import layout.FixedSizeMeasure
import layout.LayoutCoords
import layout.LayoutTarget
import layouts.Arrangements
import layouts.BoxLayouts
import layouts.ContentPadding
import layouts.ContentSlot
import layouts.IntrinsicSizes
import layouts.RowMeasure
import markdown.MarkdownNode
import material.AlertDialogs
import material.MenuComponents
import material.RippleFactory
import material.TextViews
import material.TooltipComponents
import material.TooltipPositions
import navigation.NamedArgument
import navigation.RouteGraphBuilder
import node.NodeCoordinator
import node.NodeUtils
import node.UiNodeSetters
import options.MarkdownAnimationState
import options.RichTextRenderOptions
import palette.DialogPalette
import parser.Scanner
import placement.PlacedNode
import player.PlayerState
import player.PlayerStateEffect
import popup.PopupProps
import producers.ProducerEffect
import prompts.UpgradePromptRestart
import results.ImageResult
import richtext.RichTextChildContent
import richtext.RichTextNodeRestart
import rotation.RotationModifiers
import rows.ClickableTextRowRestart
import runtime.ComposeRuntime
import runtime.ComposerImpl
import runtime.MutableState
import scaling.ScaleModifiers
import scope.RichTextScope
import screens.ScreenDestinationBuilder
import screens.ScreenNavigator
import semantics.ScrollAxisRange
import semantics.SemanticsActions
import semantics.SemanticsModifiers
import semantics.SemanticsNode
import semantics.SemanticsProperties
import semantics.SemanticsUtils
import styling.RichTextStyler
import app.compose.support.ComposeSupport
import survey.LikertItem
import survey.LikertValue
import survey.SurveyUi
import survey.TextItem
import survey.TextSize
import survey.ThumbDirection
import survey.ThumbValue
import survey.ThumbsItem
import app.textfield.TextLayoutState
import texts.TooltipText
import theme.ThemeAccess
import time.SystemClock
import time.TimeUnitKind
import toolbar.IconButtonRestart
import toolbar.IconSpecs
import toolbar.MenuContent
import toolbar.MenuToggle
import toolbar.SettingsRowRestart
import tooltip.InfoTooltipRestart
import tooltip.TooltipDismissEffect
import tooltip.TooltipVisibilityEffect
import typography.FontLocals
import typography.FontScheme
import typography.Typography
import typography.TypographyFactory
import typography.TypographyLocals
import util.UiConversions
import values.ProducedValue
import widgets.IconViews
import widgets.NodeCollector
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Collections
import kotlin.reflect.KClass

/**
 * Subclasses implement decodeBuffer for a request's byte buffer, and decodeFromBuffer checks the
 * buffer before forwarding to it. Everything else lives in the companion object and needs no
 * instance.
 */
abstract class ComposeUtils {
    companion object {

        // Characters that may follow a backslash as an escape in link syntax.
        private const val ASCII_PUNCTUATION = "!\"#\$%&'()*+,-./:;<=>?@[\\]^_`{|}~"

        /**
         * Maps offset from the space held by innerCoordinatesState into the space returned by
         * coordinates(). The conversion happens only when both exist and both are attached; in
         * every other case, including a null coordinates() result, the offset comes back
         * unchanged, so callers can pass it through without checking attachment themselves.
         */
        fun applyStartOffset(textLayoutState: TextLayoutState, offset: Long): Long {
            val layout = textLayoutState.coordinates() ?: return offset
            val innerCoords = textLayoutState.innerCoordinatesState.value as LayoutCoords?
            return if (innerCoords != null) {
                if (!layout.isAttached() || !innerCoords.isAttached()) offset
                else layout.localPositionOf(innerCoords, offset)
            } else offset
        }

        /**
         * Opposite pairing to applyStartOffset: converts offset from the coordinates() space into
         * the space held by outerCoordinatesState. Either side missing or detached makes the elvis
         * fall back to the input offset unchanged.
         */
        fun applyEndOffset(textLayoutState: TextLayoutState, offset: Long): Long {
            return textLayoutState.coordinates()?.takeIf { it.isAttached() }?.let { innerCoords ->
                (textLayoutState.outerCoordinatesState.value as LayoutCoords?)?.takeIf { it.isAttached() }?.let {
                    it.localPositionOf(innerCoords, offset)
                }
            } ?: offset
        }

        /**
         * Converts through innerCoordinatesState alone with convertPosition, without a second
         * coordinate space; a missing or detached inner layout returns the offset untouched.
         */
        fun applyOffsetFallback(textLayoutState: TextLayoutState, offset: Long): Long {
            val innerCoords = textLayoutState.innerCoordinatesState.value as LayoutCoords?
            return if (innerCoords != null && innerCoords.isAttached()) innerCoords.convertPosition(offset)
            else offset
        }

        /**
         * Cached handler for the main looper, filled lazily by getMainHandler. It is volatile so
         * the unlocked fast-path read in getMainHandler sees a handler fully published by another
         * thread.
         */
        @Volatile
        @JvmField
        var mainHandler: Handler? = null

        /**
         * Reflected Canvas method that enableZ(true) invokes below API 29; it stays null when the
         * lookup failed, and enableZ then does nothing for that case.
         */
        @JvmField
        var insertReorderBarrierMethod: Method? = null

        /**
         * Counterpart invoked by enableZ(false), with the same lifecycle and the same meaning of
         * null as insertReorderBarrierMethod.
         */
        @JvmField
        var insertInorderBarrierMethod: Method? = null

        /**
         * Set once enableZ has attempted the reflective lookup, whether it succeeded or not, so a
         * failed lookup is not retried on later draw calls.
         */
        @JvmField
        var reflectionInitialized: Boolean = false

        /**
         * Writes into configDelta the colour-mode bits that differ between c1 and c2, taking c2's
         * value. Wide gamut and HDR are compared separately under their own masks, so a change in
         * one never copies the other. Example: c1 wide gamut NO and c2 wide gamut YES with equal
         * HDR bits, then only c2's wide-gamut bits are ORed in. The delta is only ever ORed, so
         * bits already set in configDelta.colorMode stay set.
         */
        fun mergeColorMode(
            c1: Configuration,
            c2: Configuration,
            configDelta: Configuration,
        ) {
            val c1ColorModeWide = c1.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK
            val c2ColorModeWide = c2.colorMode and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK
            if (c1ColorModeWide != c2ColorModeWide) {
                configDelta.colorMode = configDelta.colorMode or
                        (c2ColorModeWide and Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_MASK)
            }
            val c1ColorModeHdr = c1.colorMode and Configuration.COLOR_MODE_HDR_MASK
            val c2ColorModeHdr = c2.colorMode and Configuration.COLOR_MODE_HDR_MASK
            if (c1ColorModeHdr != c2ColorModeHdr) {
                configDelta.colorMode = configDelta.colorMode or
                        (c2ColorModeHdr and Configuration.COLOR_MODE_HDR_MASK)
            }
        }

        /**
         * Returns one shared handler bound to the main looper, creating it on first use.
         * Handler.createAsync makes an asynchronous handler, whose messages are not held back by
         * synchronization barriers on the main queue.
         */
        fun getMainHandler(): Handler {
            var mainHandler = mainHandler
            if (mainHandler != null) return mainHandler

            // Double-checked creation: the null test is repeated under the class lock, so two
            // threads racing past the fast path still create just one handler and both return the
            // same instance.
            synchronized(ComposeUtils::class.java) {
                if (this.mainHandler == null) {
                    this.mainHandler = Handler.createAsync(Looper.getMainLooper())
                }
                mainHandler = this.mainHandler!!
            }
            return mainHandler!!
        }

        fun newStringBuilder(): StringBuilder = StringBuilder()

        /**
         * Builds a PlacedNode for node, or returns null when its layout node is detached. When the
         * node's coordinator is not the layout node's outer coordinator, x is read as a packed
         * integer position local to that coordinator and re-expressed relative to the outer
         * coordinator; the first two PlacedNode values then become that top-left corner and the
         * corner plus the measured size, and y is not used. Otherwise x and y pass straight
         * through.
         */
        fun createPlacedNode(
            x: Long,
            y: Long,
            w: Long,
            h: Long,
            z: Long,
            node: LayoutTarget,
            transforms: FloatArray
        ): PlacedNode? {
            val coordinator = NodeUtils.requireCoordinator(node, 2)
            val layoutNode = NodeUtils.requireLayoutNode(node)
            // Don't bother trying to provide coordinates for detached nodes
            if (!layoutNode.isAttached()) return null
            val nodes = layoutNode.nodes
            return if ((nodes.outerCoordinator as NodeCoordinator) !== coordinator) {
                // x packs two 32-bit integers, high half then low half; each is converted to Float
                // and its raw bits are repacked in the same layout. Example: halves 3 and 5 become
                // the float pair 3.0 and 5.0, the packed form that localPositionOf takes.
                val boxOrigin = ((x shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                        ((x and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                val size = coordinator.measuredSize
                val outer = nodes.outerCoordinator as NodeCoordinator
                // The position is converted into the outer coordinator's space and the float
                // result is turned back into a packed integer pair by
                // UiConversions.roundToIntOffset.
                val placed = UiConversions.roundToIntOffset(outer.localPositionOf(coordinator, boxOrigin, true))
                // The second value adds the measured width and height to placed, half by half.
                // Example: placed (10, 21) and measured size (100, 40) give (110, 61). Each half
                // is summed as Int, and the low half is masked after widening so a negative value
                // cannot sign-extend into the high half.
                PlacedNode(
                    placed,
                    (((placed shr 32).toInt() + (size shr 32).toInt()).toLong() shl 32) or
                            (((placed and 0xffffffffL).toInt() + (size and 0xffffffffL).toInt()).toLong() and 0xffffffffL),
                    w,
                    h,
                    z,
                    node,
                    transforms
                )
            } else {
                PlacedNode(x, y, w, h, z, node, transforms)
            }
        }

        /**
         * Composable helper that returns a PlayerState remembered for this call site, created once
         * with false, and starts a launched effect built from that state and the player. A new
         * player instance rebuilds the effect object; recompositions with the same player and
         * state reuse the remembered one.
         */
        fun rememberExoPlayerState(player: ExoPlayer, composer: Composer): PlayerState {
            val t = composer as ComposerImpl
            // ComposeSupport.startGroupsAndGetRemembered opens two groups, closed by the
            // end(false) calls below, and returns this slot's remembered value; every start here
            // must stay paired with an end in the same order or later slots are read from the
            // wrong place.
            var remembered = ComposeSupport.startGroupsAndGetRemembered(t, -1006141136, 2097651011)
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = PlayerState(false)
                t.updateRememberedValue(remembered)
            }
            val state = remembered as PlayerState
            t.end(false)
            t.startReplaceGroup(2097653430)
            // Uses or rather than ||, so both comparisons run on every pass no matter what the
            // first returns.
            val changed = t.changedInstance(state) or t.changedInstance(player)
            var effect = t.rememberedValue()
            if (changed || effect === empty) {
                effect = PlayerStateEffect(state, player, null)
                t.updateRememberedValue(effect)
            }
            val function = effect as Function2<*, *, *>
            t.end(false)
            // Keyed on player alone: a new player restarts the effect with the freshly built
            // block, while the state object stays the one remembered above.
            ComposeRuntime.launchedEffect(t, player, function)
            t.end(false)
            return state
        }

        /**
         * Remembers a MutableState seeded with ProducedValue(key, null) and launches a
         * ProducerEffect that receives that state and key. The state object lives as long as the
         * call site; a new key rebuilds the effect while the same state instance is kept and
         * returned.
         */
        fun rememberProducerState(key: Any?, composer: Composer, changed: Int): MutableState<Any?> {
            val t = composer as ComposerImpl
            var remembered = ComposeSupport.startGroupsAndGetRemembered(t, 286914161, 1849434622)
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = ComposeRuntime.mutableStateOf(ProducedValue(key, null))
                t.updateRememberedValue(remembered)
            }
            val result = remembered as MutableState<Any?>
            t.end(false)
            t.startReplaceGroup(-1633490746)
            // Decides whether key changed from the caller's 3-bit slot in changed. Example: slot 0
            // (unknown) gives 0 xor 6 = 6, above 4, so changedInstance(key) decides; slot 2 (known
            // unchanged) gives 4 and slot 4 gives 2, both skipping the comparison, and slot 4 is
            // then caught by the second test (changed and 6) == 4 as known changed.
            val keyChanged = (((changed and 0xe) xor 6) > 4 && t.changedInstance(key)) || (changed and 6) == 4
            var effect = t.rememberedValue()
            if (keyChanged || effect === empty) {
                effect = ProducerEffect(result, key, null)
                t.updateRememberedValue(effect)
            }
            val function = effect as Function2<*, *, *>
            t.end(false)
            // Keyed on key, so each new key restarts the launched effect with the rebuilt
            // ProducerEffect.
            ComposeRuntime.launchedEffect(t, key, function)
            t.end(false)
            return result
        }

        /**
         * Composable that renders every child of node, in order, through renderRichTextNode with
         * the shared scope, renderers, options, animation state and styler. A null node, or one
         * for which r0_2.v yields null, emits nothing but still closes its restart group normally.
         */
        fun renderRichTextItems(
            scope: RichTextScope,
            node: MarkdownNode?,
            nodeRenderer: ((MarkdownNode, ComposableLambda, Composer, Int) -> Any?)?,
            childRenderer: ((MarkdownNode, ComposableLambda, Composer, Int) -> Any?)?,
            richTextRenderOptions: RichTextRenderOptions,
            markdownAnimationState: MarkdownAnimationState,
            styler: RichTextStyler,
            composer: Composer,
            changed: Int,
        ) {
            val t = composer as ComposerImpl
            t.startRestartGroup(-1690834647)
            // Each argument owns a 3-bit slot in changed and dirty, starting at bit 1: when the
            // caller leaves a slot 0, the composer compares the argument and stores 4 for changed
            // or 2 for unchanged, and a nonzero slot from the caller is used as is. For options
            // and styler an extra caller bit selects identity comparison with changedInstance over
            // changed.
            var dirty = if ((changed and 6) == 0) (if (t.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (t.changed(node)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (t.changedInstance(nodeRenderer)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (t.changedInstance(childRenderer)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000) == 0) t.changed(richTextRenderOptions) else t.changedInstance(richTextRenderOptions)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) dirty = dirty or (if (t.changed(markdownAnimationState)) 131072 else 65536)
            val dirty2 = if ((0x180000 and changed) == 0) {
                dirty or (if (if ((0x200000 and changed) == 0) t.changed(styler) else t.changedInstance(styler)) 1048576 else 524288)
            } else dirty
            // The group is skipped only when bit 0 is clear, each of the seven slots has its
            // unchanged bit (2) set, and the composer allows skipping. Example: all seven
            // unchanged gives 2+16+128+1024+8192+65536+524288 = 599186, which masking with 0x92493
            // leaves at 599186.
            if ((0x92493 and dirty2) == 599186 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                // Children come from r0_2.v called with false; a null result is handled like a
                // null node.
                val children = if (node != null) r0_2.v(node, false) else null
                if (children != null) {
                    for (child in children) {
                        // The node slot (bits 4-6) is left out of the mask given to each child
                        // call, so renderRichTextNode compares each child node itself, while the
                        // scope, renderer, options, animation-state and styler slots pass through;
                        // bit 0x8000 makes the callee compare richTextRenderOptions with
                        // changedInstance.
                        renderRichTextNode(
                            scope, child as MarkdownNode, nodeRenderer, childRenderer, richTextRenderOptions,
                            markdownAnimationState, styler, t,
                            (dirty2 and 0x1f8e) or 0x8000 or (0xe000 and dirty2) or (0x70000 and dirty2) or (0x380000 and dirty2)
                        )
                    }
                }
            }
            // endRestartGroup returns null when nothing in this group can trigger recomposition;
            // otherwise the restart block keeps every argument and the caller's changed value so
            // the composer can run this group again later.
            val restartScope = t.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = RichTextNodeRestart(
                    scope, node, nodeRenderer, childRenderer, richTextRenderOptions,
                    markdownAnimationState, styler, changed, 3
                )
            }
        }

        /**
         * Suspends while block runs through CoroutineCalls.withContext, wrapped in
         * InterruptibleBlock and combined with CoroutineContexts.empty, and returns whatever
         * withContext returns.
         */
        suspend fun runInContext(block: () -> Any?): Any? =
            CoroutineCalls.withContext(CoroutineContexts.empty, InterruptibleBlock(block, null))

        /**
         * Scans a link destination in CommonMark style and reports whether one was found; the
         * scanner ends just after an angle-bracket form, or on the character that ended a plain
         * form. With no input left it fails at once.
         */
        fun scanLinkDestination(scanner: Scanner): Boolean {
            if (!scanner.hasNext()) {
                return false
            }
            // Angle-bracket form: runs to the first unescaped '>', which is consumed. A line
            // break, another unescaped '<', or end of input before the '>' fails, so <a b> passes
            // while a line break between the brackets does not.
            if (scanner.nextIf('<')) {
                while (scanner.hasNext()) {
                    val ch = scanner.peek()
                    if (ch == '\n' || ch == '<') {
                        break
                    }
                    if (ch == '>') {
                        scanner.next()
                        return true
                    }
                    if (ch != '\\') {
                        scanner.next()
                        continue
                    }
                    // A backslash is consumed, and the following character too only when it is
                    // ASCII punctuation, so an escaped '>' or '<' neither ends nor fails the scan.
                    scanner.next()
                    if (scanner.peek() in ASCII_PUNCTUATION) {
                        scanner.next()
                    }
                }
                return false
            }
            // Plain form: level counts open parentheses, and empty stays true only until the first
            // character is consumed, so a space or control character at the very start fails while
            // the same character later ends a non-empty destination successfully.
            var level = 0
            var empty = true
            while (scanner.hasNext()) {
                val ch = scanner.peek()
                when {
                    ch == ' ' -> return !empty
                    ch == '\\' -> {
                        scanner.next()
                        if (scanner.peek() in ASCII_PUNCTUATION) {
                            scanner.next()
                        }
                    }
                    ch == '(' -> {
                        // Nesting beyond 32 open parentheses fails the scan rather than tracking
                        // arbitrarily deep levels.
                        if (++level > 32) {
                            return false
                        }
                        scanner.next()
                    }
                    ch == ')' -> {
                        // An unmatched ')' at level 0 ends the destination without being consumed,
                        // leaving it for the caller, even when nothing was consumed before it.
                        // Example: in a(b)) the first ')' closes level 1 and the second returns
                        // true with the scanner on it.
                        if (level == 0) {
                            return true
                        }
                        level--
                        scanner.next()
                    }
                    Character.isISOControl(ch) -> return !empty
                    else -> scanner.next()
                }
                empty = false
            }
            // Reaching end of input also succeeds, even with parentheses still open: a(b returns
            // true.
            return true
        }

        /**
         * Scans a link label up to its closing ']', which is left unconsumed for the caller. An
         * unescaped '[' inside fails, and reaching end of input without a ']' still returns true,
         * so true alone does not prove a ']' was found.
         */
        fun scanLinkLabel(scanner: Scanner): Boolean {
            while (scanner.hasNext()) {
                when (scanner.peek()) {
                    '[' -> return false
                    '\\' -> {
                        scanner.next()
                        if (scanner.peek() in ASCII_PUNCTUATION) {
                            scanner.next()
                        }
                    }
                    ']' -> return true
                    else -> scanner.next()
                }
            }
            return true
        }

        /**
         * Advances to the first unescaped ch and returns true with the scanner still on it, using
         * the same backslash rule as the other scanners. When ch is ')' an unescaped '(' fails, as
         * CommonMark forbids it inside a parenthesised title; end of input also returns true.
         */
        fun scanUntilChar(scanner: Scanner, ch: Char): Boolean {
            while (scanner.hasNext()) {
                val c = scanner.peek()
                when {
                    c == '\\' -> {
                        scanner.next()
                        if (scanner.peek() in ASCII_PUNCTUATION) {
                            scanner.next()
                        }
                    }
                    c == ch -> return true
                    ch == ')' && c == '(' -> return false
                    else -> scanner.next()
                }
            }
            return true
        }

        /**
         * Converts a Survey into SurveyUi, keeping title and survey name and mapping each element
         * by the first non-null of text_box, likert and thumbs in that order; elements with none
         * of the three are dropped. Every produced item starts with its boolean flag false.
         */
        fun Survey.toSurveyUi(): SurveyUi {
            return SurveyUi(
                this.survey_title,
                this.statsig_survey_name,
                this.elements.mapNotNull { element ->
                    when {
                        // Text boxes keep id and placeholder; the four TextBoxSize values map
                        // one-to-one onto TextSize, with unspecified kept as UNSPECIFIED rather
                        // than given a default size.
                        element.text_box != null -> {
                            val tb = element.text_box!!
                            TextItem(
                                tb.id,
                                false,
                                "textBox",
                                tb.placeholder,
                                when (tb.size) {
                                    TextBoxSize.TEXT_BOX_SIZE_UNSPECIFIED -> TextSize.UNSPECIFIED
                                    TextBoxSize.TEXT_BOX_SIZE_SM -> TextSize.SMALL
                                    TextBoxSize.TEXT_BOX_SIZE_MD -> TextSize.MEDIUM
                                    TextBoxSize.TEXT_BOX_SIZE_LG -> TextSize.LARGE
                                }
                            )
                        }

                        // Likert items copy the labels list and turn each value into a LikertValue
                        // of its value_id and label, keeping their order.
                        element.likert != null -> {
                            val likert = element.likert!!
                            LikertItem(
                                likert.id,
                                false,
                                "likert",
                                likert.labels,
                                likert.values.map { LikertValue(it.value_id, it.label) }
                            )
                        }

                        // Only values labelled exactly thumbs_up or thumbs_down survive, as UP and
                        // DOWN; any other label, including different casing, drops that value but
                        // not the item, so a thumbs item can end up with an empty list.
                        element.thumbs != null -> {
                            val thumbs = element.thumbs!!
                            ThumbsItem(
                                thumbs.id,
                                "thumbs",
                                thumbs.values.mapNotNull { v ->
                                    val dir = when (v.label) {
                                        "thumbs_up" -> ThumbDirection.UP
                                        "thumbs_down" -> ThumbDirection.DOWN
                                        else -> null
                                    } ?: return@mapNotNull null
                                    ThumbValue(v.value_id, dir)
                                },
                                false
                            )
                        }

                        else -> null
                    }
                }
            )
        }

        /**
         * Returns a read-only snapshot: sizes 0 and 1 use the standard immutable empty and
         * single-element lists, and larger lists are copied into a new ArrayList before wrapping,
         * so later changes to the receiver do not show through.
         */
        internal fun <T : Any?> List<T>.toUnmodifiableList(): List<T> {
            return when (size) {
                0 -> emptyList()
                1 -> listOf(single())
                else -> Collections.unmodifiableList(ArrayList(this))
            }
        }

        /**
         * Map counterpart: the copy is a LinkedHashMap, so the snapshot keeps the receiver's
         * iteration order, and a single entry becomes a singleton map.
         */
        internal fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> {
            return when (size) {
                0 -> emptyMap()
                1 -> entries.single().let { Collections.singletonMap(it.key, it.value) }
                else -> Collections.unmodifiableMap(LinkedHashMap(this))
            }
        }

        /**
         * Reads the clock once in the system default zone as it is at call time and keeps only the
         * date part, so near midnight it can differ from the UTC date.
         */
        fun Clock.localDateNow(): Date {
            val zone = ZoneDefaults.currentSystemDefault()
            return localDateTimeNowIn(zone).date()
        }

        /**
         * Converts now() into a local date-time for inTimeZone through
         * RichTextStyler.toLocalDateTime; the three other Clock helpers here route through this
         * one.
         */
        fun Clock.localDateTimeNowIn(inTimeZone: Zone): DateTime =
            RichTextStyler.toLocalDateTime(now(), inTimeZone)

        fun Clock.localDateTimeNow(): DateTime = localDateTimeNowIn(ZoneDefaults.currentSystemDefault())

        /**
         * Drops the date from the local date-time and wraps its time of day.
         */
        fun Clock.localTimeNow(): TimeOfDay {
            val zone = ZoneDefaults.currentSystemDefault()
            val dateTime = localDateTimeNowIn(zone)
            val time = dateTime.value.toLocalTime()
            return TimeOfDay(time)
        }

        /**
         * Picks the provider factory in priority order: an explicit factory, else the owner's
         * default factory when it has one, else ViewModelProvider.create(owner); extras go only to
         * the first two. With a key the model is stored under that key, so two keys give two
         * separate instances of the same class in one store; without one the provider's default
         * key for the class applies.
         */
        fun <T : ViewModel> resolveViewModel(
            modelClass: KClass<T>,
            owner: ViewModelStoreOwner,
            key: String?,
            factory: ViewModelProvider.Factory?,
            extras: CreationExtras,
            composer: Composer,
        ): T {
            val provider = if (factory != null) {
                ViewModelProvider.create(owner.viewModelStore, factory, extras)
            } else if (owner is HasDefaultViewModelProviderFactory) {
                ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                ViewModelProvider.create(owner)
            }

            return if (key != null) provider[key, modelClass] else provider[modelClass]
        }

        /**
         * Walks the semantics subtree below the receiver depth-first, calling onEach only for
         * visible, non-empty nodes that can scroll. Such nodes are reported with depth + 1 and
         * their subtree is searched by a recursive call at that depth; other visible non-empty
         * nodes are not reported, but their children are searched at the same depth. Hidden and
         * zero-sized nodes are skipped together with everything beneath them.
         */
        fun SemanticsNode.traverseSemanticsTree(depth: Int, onEach: NodeCollector) {
            // toVisit works as a stack: children are appended at the end and removal takes the
            // last element, so the last child of a batch is examined first.
            val toVisit = MutableVector(0, arrayOfNulls<SemanticsNode>(16))
            var children = getChildren(false, false, false)
            while (true) {
                // Each pass of the outer loop pushes the pending batch of children; the inner loop
                // pops until it finds a node whose children should be explored, then breaks back
                // here to push them. An empty stack ends the walk.
                toVisit.addAll(toVisit.size, children)
                while (true) {
                    var size = toVisit.size
                    if (size == 0) {
                        return
                    }
                    // Pops the last node; a hidden node is dropped here with its whole subtree,
                    // since its children are never pushed.
                    size--
                    val node = toVisit.removeAt(size) as SemanticsNode
                    // Skip hidden nodes and nodes marked with the hidden property.
                    if (SemanticsUtils.isHidden(node)) continue
                    val hiddenKey = SemanticsProperties.hiddenKey
                    val config = node.config
                    val props = config.props
                    if (props.contains(hiddenKey)) {
                        continue
                    }
                    // Every visible semantics node must have a coordinator; its bounds in root are
                    // rounded to an integer rectangle before the size test.
                    val coordinator = node.findCoordinator()
                        ?: throw ComposeSupport.illegalState("Expected semantics node to have a coordinator.")
                    val boundsInRoot = UiExtensions.roundToIntRect(CoordinateUtils.boundsInRoot(coordinator))
                    // Don't include 0-sized nodes.
                    if (boundsInRoot.left < boundsInRoot.right && boundsInRoot.top < boundsInRoot.bottom) {
                        // A node counts as scrollable only with both the scrollBy action and a
                        // ScrollAxisRange whose maxValue, read now, exceeds 0, so a container that
                        // cannot scroll yet is treated as ordinary content and descended into
                        // without being reported.
                        val scrollAction = SemanticsUtils.getOrNull(config, SemanticsActions.scrollBy) as Function2<*, *, *>?
                        var scrollRange = props.get(SemanticsProperties.scrollAxisRangeKey)
                        if (scrollRange == null) {
                            scrollRange = null
                        }
                        val scrollAxisRange = scrollRange as ScrollAxisRange?
                        if (scrollAction != null && scrollAxisRange != null &&
                            (scrollAxisRange.maxValue.invoke() as Number).toFloat() > 0.0f
                        ) {
                            // Report the scrollable node and search inside it one level deeper.
                            val childDepth = depth + 1
                            // NodeInfo carries the node, its depth, its rounded root bounds and
                            // its coordinator; onEach runs before the node's own subtree is
                            // searched.
                            onEach.invoke(NodeInfo(node, childDepth, boundsInRoot, coordinator))
                            node.traverseSemanticsTree(childDepth, onEach)
                            continue
                        }
                        // Ordinary content: its children become the next batch, while any
                        // remaining siblings stay on the stack beneath them.
                        children = node.getChildren(false, false, false)
                        break
                    }
                }
            }
        }

        /**
         * Starts the walk at depth 0, so the outermost scrollable nodes found are reported at
         * depth 1.
         */
        fun SemanticsNode.traverseSemanticsRoot(onEach: NodeCollector) {
            traverseSemanticsTree(0, onEach)
        }

        /**
         * Recursively converts plain Kotlin values into o_2 values: null yields o_2.k0, a String
         * yields r_2, Double, Long and Int all yield h_2 with the number as Double, Boolean yields
         * f_2, and maps and lists are converted entry by entry. Any other type, such as Float,
         * Short or a Set, throws IllegalArgumentException, including when it sits deep inside a
         * map or list.
         */
        fun toProtoValue(obj: Any?): o_2 {
            return when {
                obj == null -> o_2.k0
                obj is String -> r_2(obj)
                obj is Double -> h_2(obj)
                // Widening Long to Double loses precision beyond 2^53: 9007199254740993 converts
                // to 9007199254740992.
                obj is Long -> h_2(obj.toDouble())
                obj is Int -> h_2(obj.toDouble())
                obj is Boolean -> f_2(obj)
                obj is Map<*, *> -> {
                    val map = l_2()
                    for (key in obj.keys) {
                        val value: o_2 = toProtoValue(obj[key])
                        // Each value is converted before its key is checked, so an unsupported
                        // value under a null key still throws, while a null key with a supported
                        // value is dropped. Non-String keys are stored under their toString()
                        // text, so keys 1 and "1" both reach map.l under the same name.
                        if (key != null) {
                            val skey: String = if (key is String) key else key.toString()
                            map.l(skey, value)
                        }
                    }
                    map
                }
                // List items are converted in order and handed to list.y one by one; null items
                // become o_2.k0 like a top-level null rather than being skipped.
                obj is List<*> -> {
                    val list = e_2()
                    for (item in obj) {
                        val value: o_2 = toProtoValue(item)
                        list.y(list.w(), value)
                    }
                    list
                }
                else -> throw IllegalArgumentException("Invalid value type")
            }
        }

        /**
         * Renders the bytes of l0_2 as text in C-style escaped form: the two quotes, the backslash
         * and seven control characters get two-character letter escapes, printable ASCII from
         * space to tilde is copied as is, and every other byte becomes a backslash followed by
         * three octal digits.
         */
        fun escapeProtoBytes(bytes: l0_2): String {
            val sb = StringBuilder(bytes.e())
            for (i in 0 until bytes.e()) {
                val c: Byte = bytes.b(i)
                when {
                    c.toInt() == '"'.code -> sb.append("\\\"") // double quote
                    c.toInt() == '\''.code -> sb.append("\\'") // single quote
                    c.toInt() == '\\'.code -> sb.append("\\\\") // backslash
                    c.toInt() == 7 -> sb.append("\\a") // alert or bell
                    c.toInt() == '\b'.code -> sb.append("\\b") // backspace
                    c.toInt() == '\t'.code -> sb.append("\\t") // horizontal tab
                    c.toInt() == '\n'.code -> sb.append("\\n") // new line
                    c.toInt() == 11 -> sb.append("\\v") // vertical tab
                    c.toInt() == 12 -> sb.append("\\f") // form feed
                    c.toInt() == '\r'.code -> sb.append("\\r") // carriage return
                    // Byte is signed, so values 0x80 to 0xFF are negative here and fail this range
                    // test, falling through to the octal branch along with the remaining control
                    // bytes.
                    c >= 0x20 && c <= 0x7E -> sb.append(c.toInt().toChar())
                    else -> {
                        // Three octal digits from the low eight bits, taken with ushr and masks so
                        // sign extension never reaches a digit. Example: byte 0xFF (-1) gives 3,
                        // 7, 7, producing \377; byte 0x80 gives \200; byte 0 gives \000; DEL
                        // (0x7F) gives \177.
                        sb.append('\\')
                        sb.append('0' + ((c.toInt() ushr 6) and 0x3))
                        sb.append('0' + ((c.toInt() ushr 3) and 0x7))
                        sb.append('0' + (c.toInt() and 0x7))
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Entry point for rendering a markdown node: remembers one MarkdownAnimationState per call
         * site, created on first composition and kept across recompositions, and hands it with
         * every other argument to renderRichTextNode, so the animation state belongs to this call
         * site rather than to the caller.
         */
        fun renderRichTextContent(
            scope: RichTextScope,
            node: MarkdownNode?,
            nodeRenderer: ((MarkdownNode, ComposableLambda, Composer, Int) -> Any?)?,
            childRenderer: ((MarkdownNode, ComposableLambda, Composer, Int) -> Any?)?,
            richTextRenderOptions: RichTextRenderOptions,
            styler: RichTextStyler,
            composer: Composer,
            changed: Int,
        ) {
            val t = composer as ComposerImpl
            t.startRestartGroup(1927132351)
            var dirty = if ((changed and 6) == 0) (if (t.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (t.changed(node)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (t.changedInstance(nodeRenderer)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (t.changedInstance(childRenderer)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000) == 0) t.changed(richTextRenderOptions) else t.changedInstance(richTextRenderOptions)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (if ((0x40000 and changed) == 0) t.changed(styler) else t.changedInstance(styler)) 131072 else 65536)
            }
            // Skip test over six slots: all unchanged gives 2+16+128+1024+8192+65536 = 74898. When
            // the group is not skipped, the defaults block runs before the remembered state is
            // read.
            if ((0x12493 and dirty) == 74898 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                t.startDefaults()
                if ((changed and 1) != 0 && !t.isDefaultsInvalid()) {
                    t.skipToGroupEnd()
                }
                t.endDefaults()
                t.startReplaceGroup(1005511271)
                var remembered = t.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = MarkdownAnimationState()
                    t.updateRememberedValue(remembered)
                }
                val animationState = remembered as MarkdownAnimationState
                t.end(false)
                // Builds the callee's mask: slots 0 to 4 pass through, the animation-state slot at
                // bits 16-18 gets the fixed value 6 (0x30000), and styler's slot moves from bits
                // 16-18 to 19-21 with shl 3. Example: styler unchanged at 65536 becomes 524288,
                // the unchanged bit of the callee's seventh slot. Bit 0x8000 makes the callee
                // compare options with changedInstance.
                renderRichTextNode(
                    scope, node, nodeRenderer, childRenderer, richTextRenderOptions, animationState, styler, t,
                    0x30000 or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                            0x8000 or (0xe000 and dirty) or ((dirty shl 3) and 0x380000)
                )
            }
            val restartScope = t.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = RichTextContentRestart(scope, node, nodeRenderer, childRenderer, richTextRenderOptions, styler, changed)
            }
        }

        /**
         * Converts a B1_2 back into an o_2 value, dispatching on x() minus one: codes 1 to 3 build
         * the wrappers toProtoValue uses for strings (r_2), numbers (h_2) and booleans (f_2), code
         * 4 builds p_2 from q() and the recursively converted entries of p(), and any other code
         * throws IllegalArgumentException. A null entity yields o_2.j0, not the o_2.k0 that
         * toProtoValue produces for null.
         */
        fun fromProtoValue(entity: B1_2?): o_2 {
            if (entity == null) return o_2.j0
            return when (entity.x() - 1) {
                // When the presence check fails, the string case yields o_2.q0, while the number
                // and boolean cases still build h_2 and f_2 around null.
                1 -> if (entity.r()) {
                    r_2(entity.s())
                } else {
                    o_2.q0
                }
                2 -> if (entity.v()) {
                    h_2(entity.w())
                } else {
                    h_2(null)
                }
                3 -> if (entity.t()) {
                    f_2(entity.u())
                } else {
                    f_2(null)
                }
                4 -> {
                    val values = ArrayList<o_2>()
                    // Each entry is cast to B1_2 and converted recursively, so nested entries of
                    // any depth are rebuilt in order; an entry of another type fails the cast with
                    // ClassCastException.
                    for (e in entity.p()) {
                        values.add(fromProtoValue(e as B1_2))
                    }
                    p_2(entity.q(), values)
                }
                else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
            }
        }

        /**
         * Icon button showing IconSpecs.actionIcon that calls onAccept. ActionIconButton,
         * SecondaryActionButton and AcceptButton share this body and differ only in the icon spec
         * and the integer handed to IconButtonRestart.
         */
        @JvmStatic
        fun ActionIconButton(onAccept: () -> Unit, composer: Composer, changed: Int) {
            val t = composer as ComposerImpl
            t.startRestartGroup(367997381)
            val dirty = if ((changed and 6) == 0) (if (t.changedInstance(onAccept)) 4 else 2) or changed else changed
            // With a single argument, the low two bits decide skipping: 2 means bit 0 clear and
            // the callback slot marked unchanged.
            if ((dirty and 3) == 2 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                // The callback's slot moves from bits 1-3 to 4-6 with shl 3 because it is
                // iconAction's second argument, and the first slot is filled with 6. Example: an
                // unchanged callback (2) becomes 16.
                MenuComponents.iconAction(
                    IconSpecs.actionIcon, onAccept, null, null, null, false, null, null, null, t,
                    ((dirty shl 3) and 0x70) or 6, 508
                )
            }
            // Each of the three icon buttons passes its own integer to the shared
            // IconButtonRestart: this one 1, SecondaryActionButton 0 and AcceptButton 2.
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = IconButtonRestart(changed, 1, onAccept)
            }
        }

        /**
         * Alert dialog on DialogPalette's container colour whose body is FeedbackContent built
         * from onSubmit, with onDismiss handed to the dialog. usedModifier is set on both branches
         * so the restart block receives the same modifier whether or not the group was skipped.
         */
        fun FeedbackDialog(
            onDismiss: () -> Unit,
            onSubmit: (Int) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val t = composer as ComposerImpl
            t.startRestartGroup(-1900977481)
            val dirty = if ((changed and 6) == 0) changed or (if (t.changedInstance(onDismiss)) 4 else 2) else changed
            val dirty1 = if ((changed and 0x30) == 0) dirty or (if (t.changedInstance(onSubmit)) 32 else 16) else dirty
            val dirty2 = if ((changed and 0x180) == 0) dirty1 or (if (t.changed(modifier)) 256 else 128) else dirty1
            val usedModifier: Modifier
            // Three-slot skip test: onDismiss, onSubmit and modifier all unchanged gives 2+16+128
            // = 146.
            if ((dirty2 and 0x93) == 146 && t.isSkipping()) {
                t.skipToGroupEnd()
                usedModifier = modifier
            } else {
                // Mask for alertDialog: onDismiss's slot stays in bits 1-3 and modifier's slot
                // moves from bits 7-9 to 4-6 with shr 3, matching their first and second
                // positions. Example: modifier unchanged at 128 becomes 16. onSubmit's slot is not
                // forwarded, since onSubmit reaches the dialog only inside the remembered content
                // lambda.
                AlertDialogs.alertDialog(
                    onDismiss, modifier, null, 0.0f, false, null, DialogPalette.containerColor(t), 0L, 0.0f, 0L,
                    null, null, null,
                    ComposableLambdas.remember(-2066250475, FeedbackContent(onSubmit, 0), t), t,
                    (dirty2 and 0xe) or ((dirty2 shr 3) and 0x70), 3072, 8124
                )
                usedModifier = modifier
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = FeedbackDialogRestart(onDismiss, onSubmit, usedModifier, changed, 1)
            }
        }

        /**
         * Same body as ActionIconButton, using IconSpecs.secondaryIcon and calling onReject.
         */
        @JvmStatic
        fun SecondaryActionButton(onReject: () -> Unit, composer: Composer, changed: Int) {
            val t = composer as ComposerImpl
            t.startRestartGroup(-1537561605)
            val dirty = if ((changed and 6) == 0) (if (t.changedInstance(onReject)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                MenuComponents.iconAction(
                    IconSpecs.secondaryIcon, onReject, null, null, null, false, null, null, null, t,
                    ((dirty shl 3) and 0x70) or 6, 508
                )
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = IconButtonRestart(changed, 0, onReject)
            }
        }

        /**
         * Row node of an icon and a text, with items centred vertically and 8 units apart. The
         * icon's modifier chain combines a border in the theme's border colour and corner shape, a
         * gradient brush from the highlight and surface colours, and a 0.9 scale; the text is
         * drawn with default styling.
         */
        @JvmStatic
        fun LabeledIconText(
            icon: IconResource,
            text: String,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val t = composer as ComposerImpl
            t.startRestartGroup(667820016)
            // icon's slot is compared with changed unless the caller sets bit 8 of changed, in
            // which case changedInstance compares by identity instead.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) t.changed(icon) else t.changedInstance(icon)) 4 else 2) or changed
            } else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (t.changed(text)) 32 else 16)
            val dirty2 = if ((changed and 0x180) == 0) dirty or (if (t.changed(modifier)) 256 else 128) else dirty
            if ((dirty2 and 0x93) == 146 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val rowModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val verticalAlignment = Alignments.centerVertically
                val spacing = 8f
                val measurePolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(spacing), verticalAlignment, t, 54)
                val hashCode = java.lang.Long.hashCode(t.compositeKeyHash)
                val localMap = t.currentCompositionLocalMap()
                val materialized = UiConversions.materializeModifier(t, rowModifier)
                val factory = UiNodeSetters.nodeFactory
                // Emits the row node: a new node is created while the composer is inserting,
                // otherwise the existing one is reused, and measure policy, composition locals,
                // key hash and modifier are then set on it in that order. The t.end(true) at the
                // end of this branch closes the node, and the icon and text emitted in between
                // become its children.
                t.startReusableNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeRuntime.setNodeProperty(t, measurePolicy, UiNodeSetters.setMeasurePolicy)
                ComposeRuntime.setNodeProperty(t, localMap, UiNodeSetters.setLocalMap)
                val setKeyHash = UiNodeSetters.setKeyHash
                // The compound key hash is written only on insertion or when it differs from the
                // remembered one, so unchanged recompositions skip that update.
                if (t.inserting || t.rememberedValue() != hashCode) {
                    GroupHelpers.updateCompoundKeyHash(hashCode, t, hashCode, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(t, materialized, UiNodeSetters.setModifier)
                val iconColor = ThemeAccess.colors(t).iconColor
                val bordered = BorderModifiers.border(
                    androidx.compose.foundation.layout.c_2.m(Modifier, 0.0f, spacing, 1), 1f,
                    ThemeAccess.colors(t).borderColor, ThemeAccess.shapes(t).cornerShape
                )
                val surfaceColor = ThemeAccess.colors(t).surfaceColor
                val surfaceColorEnd = ThemeAccess.colors(t).surfaceColor
                // Icon mask: 0x30 fixes the second slot, and the icon's own slot passes through in
                // bits 1-3.
                IconViews.icon(
                    icon, "",
                    androidx.compose.foundation.layout.c_2.k(
                        ScaleModifiers.scale(
                            0.9f, 0.9f,
                            androidx.compose.foundation.a_2.b(
                                bordered,
                                Gradients.gradientBrush(ThemeAccess.colors(t).highlightColor, surfaceColorEnd, surfaceColor, t),
                                ThemeAccess.shapes(t).cornerShape
                            )
                        ), spacing
                    ),
                    iconColor, false, t, 0x30 or (dirty2 and 0xe), 16
                )
                // text's slot moves from bits 4-6 down to 1-3 with shr 3 (unchanged 16 becomes 2),
                // since text is TextViews.text's first argument.
                TextViews.text(
                    text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, t,
                    (dirty2 shr 3) and 0xe, 0, 262142
                )
                t.end(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = LabeledIconTextRestart(icon, text, modifier, changed, 9)
            }
        }

        /**
         * Wraps content in a tooltip box showing text. visible drives the tooltip state through
         * one launched effect; a second effect, keyed on the state's visibility, runs with
         * duration and the latest onTooltipShown; dismissal goes through a remembered
         * DismissAction that calls onTooltipDismissed. spacing feeds the position provider and
         * persistent the tooltip state.
         */
        fun InfoTooltip(
            text: String,
            visible: Boolean,
            onTooltipShown: () -> Unit,
            onTooltipDismissed: () -> Unit,
            modifier: Modifier,
            spacing: Int,
            persistent: Boolean,
            duration: Long,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            var spacing = spacing
            var persistent = persistent
            var duration = duration
            val t = composer as ComposerImpl
            t.startRestartGroup(-55284869)
            var dirty = if ((changed and 6) == 0) (if (t.changed(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (t.changed(visible)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (t.changedInstance(onTooltipShown)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (t.changedInstance(onTooltipDismissed)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (t.changed(modifier)) 16384 else 8192)
            // spacing and the defaulted persistent and duration are not compared: an empty caller
            // slot gets a fixed value instead of a comparison result, so only text, visible, the
            // two callbacks, modifier and content can stop the group from being skipped.
            if ((0x30000 and changed) == 0) dirty = dirty or 0x10000
            var dirty2 = 0x180000 or dirty
            if ((0xc00000 and changed) == 0) dirty2 = 0x580000 or dirty
            if ((0x6000000 and changed) == 0) dirty2 = dirty2 or (if (t.changedInstance(content)) 67108864 else 33554432)
            // Nine-slot skip test: bit 0 clear and every slot's unchanged bit set gives 38347922
            // (0x2492492).
            if ((0x2492493 and dirty2) == 38347922 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                t.startDefaults()
                val dirty3: Int
                // On a defaults pass the masked value clears the spacing slot (bits 16-18) and the
                // duration slot (bits 22-24), since those arguments may now hold different values.
                if ((changed and 1) != 0 && !t.isDefaultsInvalid()) {
                    t.skipToGroupEnd()
                    dirty3 = dirty2 and 0xfe38ffff.toInt()
                } else {
                    // When the defaults step runs, the passed spacing, persistent and duration are
                    // replaced by 1, true and one second before anything reads them.
                    duration = UiExtensions.durationOf(1, TimeUnitKind.SECONDS)
                    persistent = true
                    dirty3 = dirty2 and 0xfe38ffff.toInt()
                    spacing = 1
                }
                t.endDefaults()
                // rememberUpdatedState lets the dismiss effect read the latest onTooltipShown
                // without the callback itself being an effect key.
                val shownCallback = ComposeRuntime.rememberUpdatedState(onTooltipShown, t)
                val tooltipState = TooltipComponents.rememberTooltipState((dirty3 shr 15) and 0x70, 5, t, persistent)
                t.startReplaceGroup(-1633490746)
                // The visibility effect is rebuilt when visible's slot reads 32 (changed) or the
                // tooltip state is a new instance; its launch is keyed on visible, so each change
                // of visible restarts it.
                val visibilityChanged = ((dirty3 and 0x70) == 32) or t.changedInstance(tooltipState)
                var visibilityEffect = t.rememberedValue()
                val empty = Composer.Empty
                if (visibilityChanged || visibilityEffect === empty) {
                    visibilityEffect = TooltipVisibilityEffect(visible, tooltipState, null)
                    t.updateRememberedValue(visibilityEffect)
                }
                val visibilityBlock = visibilityEffect as Function2<*, *, *>
                t.end(false)
                val shifted = dirty3 shr 3
                ComposeRuntime.launchedEffect(t, visible, visibilityBlock)
                val isVisible = tooltipState.isVisible()
                t.startReplaceGroup(-1746271574)
                // Rebuilt when the tooltip state, duration or the updated-callback holder changes;
                // launched with isVisible as its key, so it restarts each time the tooltip shows
                // or hides.
                val dismissChanged = t.changedInstance(tooltipState) or t.changed(duration) or t.changed(shownCallback)
                var dismissEffect = t.rememberedValue()
                if (dismissChanged || dismissEffect === empty) {
                    dismissEffect = TooltipDismissEffect(tooltipState, duration, shownCallback, null)
                    t.updateRememberedValue(dismissEffect)
                }
                val dismissBlock = dismissEffect as Function2<*, *, *>
                t.end(false)
                ComposeRuntime.launchedEffect(t, isVisible, dismissBlock)
                val positionProvider = TooltipPositions.rememberPositionProvider(spacing, t, 0)
                val tooltipText = ComposableLambdas.remember(1466820272, TooltipText(text, 6), t)
                t.startReplaceGroup(-1633490746)
                // Rebuilt only when onTooltipDismissed's slot reads 2048 (changed) or the state
                // instance changes; otherwise the remembered action is reused.
                val dismissActionChanged = ((dirty3 and 0x1c00) == 2048) or t.changedInstance(tooltipState)
                var dismissAction = t.rememberedValue()
                if (dismissActionChanged || dismissAction === empty) {
                    dismissAction = DismissAction(18, onTooltipDismissed, tooltipState)
                    t.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                t.end(false)
                // The modifier's slot moves from bits 13-15 to 10-12 through the earlier shr 3
                // (shifted), matching its fourth position in tooltipBox; content is wrapped in a
                // remembered ContentSlot.
                TooltipComponents.tooltipBox(
                    positionProvider, tooltipText, tooltipState, modifier, onDismiss, false, false, false,
                    ComposableLambdas.remember(768356760, ContentSlot(content, 10), t), t,
                    (shifted and 0x1c00) or 0x6000030, 224
                )
            }
            // The restart block captures the current spacing, persistent and duration, which after
            // a defaults pass are 1, true and one second rather than the values passed in.
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = InfoTooltipRestart(
                    text, visible, onTooltipShown, onTooltipDismissed, modifier, spacing, persistent, duration, content, changed
                )
            }
        }

        /**
         * Box holding an icon button that opens a dropdown menu whose content is built from
         * onProfile, onActivity and onSettings. Two remembered states drive it, a nullable
         * selection and a Boolean expanded flag, shared by the icon's toggle, the menu's dismiss
         * action and the menu content. The menu's modifier applies a haze effect from hazeState
         * over a bordered, clipped shape.
         */
        @JvmStatic
        fun BlurredSettingsRow(
            changed: Int,
            composer: Composer,
            modifier: Modifier,
            hazeState: HazeState,
            onProfile: () -> Unit,
            onActivity: () -> Unit,
            onSettings: () -> Unit,
            topChrome: Boolean,
        ) {
            var topChrome = topChrome
            val t = composer as ComposerImpl
            t.startRestartGroup(-1594971930)
            val dirty = if ((changed and 6) == 0) (if (t.changed(hazeState)) 4 else 2) or changed else changed
            // topChrome's slot (bits 7-9) is always ORed with 0x180, so it reads as unchanged and
            // never prevents skipping.
            var dirty2 = (if ((changed and 0x30) == 0) dirty or (if (t.changed(modifier)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) dirty2 = dirty2 or (if (t.changedInstance(onProfile)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty2 = dirty2 or (if (t.changedInstance(onActivity)) 16384 else 8192)
            val dirty3 = if ((0x30000 and changed) == 0) dirty2 or (if (t.changedInstance(onSettings)) 131072 else 65536) else dirty2
            // Six-slot skip test: hazeState, modifier, topChrome, onProfile, onActivity and
            // onSettings all unchanged gives 74898.
            if ((dirty3 and 0x12493) == 74898 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                val empty = Composer.Empty
                t.startReplaceGroup(1849434622)
                // Both states are remembered inside one replace group and created once per call
                // site, selection starting null and expanded starting false; every recomposition
                // reuses the same state objects.
                var rememberedSelection = t.rememberedValue()
                if (rememberedSelection === empty) {
                    rememberedSelection = ComposeRuntime.mutableStateOf(null)
                    t.updateRememberedValue(rememberedSelection)
                }
                val selectedState = rememberedSelection as MutableState<Any?>
                var rememberedExpanded = GroupHelpers.nextRememberedValue(1849434622, t, false)
                if (rememberedExpanded === empty) {
                    rememberedExpanded = ComposeRuntime.mutableStateOf(false)
                    t.updateRememberedValue(rememberedExpanded)
                }
                val expandedState = rememberedExpanded as MutableState<Any?>
                t.end(false)
                val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                val hashCode = java.lang.Long.hashCode(t.compositeKeyHash)
                val localMap = t.currentCompositionLocalMap()
                val materialized = UiConversions.materializeModifier(t, modifier)
                val factory = UiNodeSetters.nodeFactory
                t.startReusableNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeRuntime.setNodeProperty(t, measurePolicy, UiNodeSetters.setMeasurePolicy)
                ComposeRuntime.setNodeProperty(t, localMap, UiNodeSetters.setLocalMap)
                val setKeyHash = UiNodeSetters.setKeyHash
                if (t.inserting || t.rememberedValue() != hashCode) {
                    GroupHelpers.updateCompoundKeyHash(hashCode, t, hashCode, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(t, materialized, UiNodeSetters.setModifier)
                val icon = IconResource(2131230939, false)
                val palette = ButtonPalette.standard
                val iconColor = palette.contentColor(t)
                val base = Modifier
                val clipped = IconViews.clipToShape(
                    androidx.compose.foundation.a_2.b(base, palette.containerColor(t), ThemeAccess.shapes(t).cornerShape),
                    ThemeAccess.shapes(t).cornerShape
                )
                val enabled = !(expandedState.value as Boolean)
                val label = StringResources.stringResource(t, 2131820931)
                t.startReplaceGroup(-1633490746)
                // The toggle is created once and never rebuilt: it holds the two remembered state
                // objects rather than their values, so it stays current without being a
                // dependency.
                var toggle = t.rememberedValue()
                if (toggle === empty) {
                    toggle = MenuToggle(selectedState, expandedState, 0)
                    t.updateRememberedValue(toggle)
                }
                val onToggle = toggle as () -> Unit
                t.end(false)
                // The icon rotates by 25 degrees while expanded and returns to 0 otherwise;
                // enabled, passed into the same chain with the label and onToggle, is false
                // whenever expanded is true.
                val iconModifier = RotationModifiers.rotate(
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.f(clipped, enabled, label, null, onToggle, 12), 8f
                        ), 20f
                    ),
                    if (expandedState.value as Boolean) 25.0f else 0.0f
                )
                IconViews.icon(icon, StringResources.stringResource(t, 2131820931), iconModifier, iconColor, false, t, 0, 16)
                val expanded = expandedState.value as Boolean
                val popupProps = PopupProps(14, false)
                val menuShape = ThemeAccess.shapes(t).cornerShape
                val transparent = ColorValue.transparent
                val zero = 0f
                val menuModifier = androidx.compose.foundation.layout.c_2.p(
                    UiExtensions.hazeEffect(
                        BorderModifiers.border(
                            IconViews.clipToShape(
                                androidx.compose.foundation.layout.d_2.b(
                                    androidx.compose.foundation.layout.c_2.o(base, 0.0f, 0.0f, 0.0f, 4f, 7), 200f, 0.0f, 2
                                ),
                                ThemeAccess.shapes(t).cornerShape
                            ),
                            0.1f, ThemeAccess.colors(t).borderColor, ThemeAccess.shapes(t).cornerShape
                        ),
                        hazeState, t
                    ),
                    IntrinsicSizes.Max
                )
                t.startReplaceGroup(-1633490746)
                // The dismiss action is a second MenuToggle over the same two states, told apart
                // only by its final argument; both branches set menuExpandedState to the same
                // expanded state.
                var dismiss = t.rememberedValue()
                val menuExpandedState: MutableState<Any?>
                if (dismiss === empty) {
                    menuExpandedState = expandedState
                    dismiss = MenuToggle(selectedState, menuExpandedState, 1)
                    t.updateRememberedValue(dismiss)
                } else {
                    menuExpandedState = expandedState
                }
                val onDismissMenu = dismiss as () -> Unit
                t.end(false)
                // Menu content gets the three entry callbacks plus the shared expanded state.
                val menuContent = ComposableLambdas.remember(
                    -1468588069, MenuContent(onProfile, onActivity, onSettings, menuExpandedState, 0), t
                )
                topChrome = false
                MenuComponents.dropdownMenu(
                    expanded, onDismissMenu, menuModifier, 0L, null, popupProps, menuShape, transparent, zero, zero,
                    null, menuContent, t, 918749232, 48, 1048
                )
                // Closes the box node opened by startReusableNode above.
                t.end(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = SettingsRowRestart(hazeState, modifier, topChrome, onProfile, onActivity, onSettings, changed)
            }
        }

        @JvmStatic
        fun MutableState<Any?>.setBooleanState(state: Boolean) {
            value = state
        }

        /**
         * Clickable row of an icon and a text that takes the remaining width. inverse picks the
         * accent container and content colours for icon and text; otherwise both use the primary
         * colour. The row merges semantics from a remembered SemanticsBlock and uses a remembered
         * interaction source with a ripple indication.
         */
        fun ClickableTextRow(
            icon: IconResource,
            contentDescription: String?,
            text: String,
            onClick: () -> Unit,
            modifier: Modifier,
            inverse: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var inverse = inverse
            val t = composer as ComposerImpl
            t.startRestartGroup(-959005309)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) t.changed(icon) else t.changedInstance(icon)) 4 else 2) or changed
            } else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (t.changed(contentDescription)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (t.changed(text)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (t.changedInstance(onClick)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (t.changed(modifier)) 16384 else 8192)
            // Bit 0x20 of defaults means inverse was not supplied: its slot is forced to 0x30000
            // without a comparison, and inverse is set to false before use.
            val defaultInverse = defaults and 0x20
            if (defaultInverse != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (t.changed(inverse)) 131072 else 65536)
            }
            if ((dirty and 0x12493) == 74898 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                if (defaultInverse != 0) {
                    inverse = false
                }
                val colors: Pair<ColorValue, ColorValue>
                // Each colour branch sits in its own replace group, so switching inverse swaps
                // whole groups rather than shifting remembered slots.
                if (inverse) {
                    t.startReplaceGroup(395531337)
                    val container = ThemeAccess.accentColors(t).containerColor()
                    val first = ColorValue(container)
                    val content = ThemeAccess.accentColors(t).contentColor()
                    val second = ColorValue(content)
                    colors = Pair(first, second)
                    t.end(false)
                } else {
                    t.startReplaceGroup(395622229)
                    val primary = ThemeAccess.colors(t).primaryColor
                    val first = ColorValue(primary)
                    val primarySecond = ThemeAccess.colors(t).primaryColor
                    val second = ColorValue(primarySecond)
                    colors = Pair(first, second)
                    t.end(false)
                }
                val iconColor = colors.first.value
                val textColor = colors.second.value
                // The semantics lambda is created once per call site and never rebuilt; it takes
                // no argument from this function.
                t.startReplaceGroup(1849434622)
                var semanticsBlock = t.rememberedValue()
                val empty = Composer.Empty
                if (semanticsBlock === empty) {
                    semanticsBlock = SemanticsBlock(12)
                    t.updateRememberedValue(semanticsBlock)
                }
                val properties = semanticsBlock as Function1<*, *>
                t.end(false)
                val semanticsModifier = SemanticsModifiers.semantics(modifier, false, properties)
                t.startReplaceGroup(1682107466)
                t.startReplaceGroup(1849434622)
                val rememberedSource = t.rememberedValue()
                val interactionSource =
                    (if (rememberedSource === empty) ComposeSupport.rememberInteractionSource(t) else rememberedSource) as InteractionTracker
                t.end(false)
                val indication = RippleFactory.ripple(0.0f, 7, 0L, false)
                val noWeight = 0
                val clickable = androidx.compose.foundation.a_2.d(
                    semanticsModifier, interactionSource, indication, true, null, null, onClick, 24
                )
                t.end(false)
                val padded = androidx.compose.foundation.layout.c_2.k(clickable, 16f)
                val arrangement = Arrangements.spacedBy(8f)
                val measurePolicy = RowMeasure.rowMeasurePolicy(arrangement, Alignments.centerVertically, t, 54)
                val hashCode = java.lang.Long.hashCode(t.compositeKeyHash)
                val localMap = t.currentCompositionLocalMap()
                val materialized = UiConversions.materializeModifier(t, padded)
                val factory = UiNodeSetters.nodeFactory
                t.startReusableNode()
                if (t.inserting) {
                    t.createNode(factory)
                } else {
                    t.useNode()
                }
                ComposeRuntime.setNodeProperty(t, measurePolicy, UiNodeSetters.setMeasurePolicy)
                ComposeRuntime.setNodeProperty(t, localMap, UiNodeSetters.setLocalMap)
                val setKeyHash = UiNodeSetters.setKeyHash
                if (t.inserting || t.rememberedValue() != hashCode) {
                    GroupHelpers.updateCompoundKeyHash(hashCode, t, hashCode, setKeyHash)
                }
                ComposeRuntime.setNodeProperty(t, materialized, UiNodeSetters.setModifier)
                // Mask 0x7e forwards the icon and contentDescription slots unchanged, as they are
                // IconViews.icon's first two arguments.
                IconViews.icon(icon, contentDescription, null, iconColor, false, t, dirty and 0x7e, 20)
                // Typography comes from the local typography when provided; otherwise one is built
                // from the local factory and the local font scheme, falling back to DefaultFonts
                // when no scheme is set. Its label style styles the text.
                var typography = t.consume(TypographyLocals.localTypography) as Typography?
                if (typography == null) {
                    val typographyFactory = t.consume(TypographyLocals.localTypographyFactory) as TypographyFactory
                    val fontScheme = t.consume(FontLocals.localFontScheme) as FontScheme?
                    typography = typographyFactory.create(fontScheme ?: DefaultFonts.defaultScheme(t), t)
                }
                val style = typography.label
                if ((if (1.0f > 0.0) 1 else noWeight) == 0) {
                    InlineErrors.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true, passed through coerceAtMostValue against
                // Float.MAX_VALUE, lets the text take the row's space left after the icon.
                val weight = LayoutWeightElement(ThemeAccess.coerceAtMostValue(1.0f, Float.MAX_VALUE), true)
                // text's slot moves from bits 7-9 down to 1-3 with shr 6, matching its first
                // position in TextViews.text.
                TextViews.text(
                    text, weight, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, t,
                    (dirty shr 6) and 0xe, 0, 131064
                )
                t.end(true)
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = ClickableTextRowRestart(icon, contentDescription, text, onClick, modifier, inverse, changed, defaults)
            }
        }

        /**
         * Same body as ActionIconButton with IconSpecs.acceptIcon; its callback parameter is named
         * onReject.
         */
        @JvmStatic
        fun AcceptButton(onReject: () -> Unit, composer: Composer, changed: Int) {
            val t = composer as ComposerImpl
            t.startRestartGroup(-1464020703)
            val dirty = if ((changed and 6) == 0) (if (t.changedInstance(onReject)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                MenuComponents.iconAction(
                    IconSpecs.acceptIcon, onReject, null, null, null, false, null, null, null, t,
                    ((dirty shl 3) and 0x70) or 6, 508
                )
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = IconButtonRestart(changed, 2, onReject)
            }
        }

        /**
         * Renders one markdown node. A null node renders nothing. Otherwise a non-null
         * nodeRenderer gets the first chance: it receives the node and a remembered child-content
         * lambda, and a true result marks the node handled. With no renderer, or a false or null
         * result, RichTextStyler.renderMarkdownNode draws the node with childRenderer and a lambda
         * for its children.
         */
        fun renderRichTextNode(
            scope: RichTextScope,
            node: MarkdownNode?,
            nodeRenderer: ((MarkdownNode, ComposableLambda, Composer, Int) -> Any?)?,
            childRenderer: ((MarkdownNode, ComposableLambda, Composer, Int) -> Any?)?,
            richTextRenderOptions: RichTextRenderOptions,
            markdownAnimationState: MarkdownAnimationState,
            styler: RichTextStyler,
            composer: Composer,
            changed: Int,
        ) {
            val t = composer as ComposerImpl
            t.startRestartGroup(1928067871)
            var dirty = if ((changed and 6) == 0) (if (t.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (t.changed(node)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (t.changedInstance(nodeRenderer)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (t.changedInstance(childRenderer)) 2048 else 1024)
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((changed and 0x8000) == 0) t.changed(richTextRenderOptions) else t.changedInstance(richTextRenderOptions)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) dirty = dirty or (if (t.changed(markdownAnimationState)) 131072 else 65536)
            val dirty2 = if ((changed and 0x180000) == 0) {
                dirty or (if (if ((0x200000 and changed) == 0) t.changed(styler) else t.changedInstance(styler)) 1048576 else 524288)
            } else dirty
            // Skip test over seven slots with the same arithmetic as renderRichTextItems: 599186
            // when all are unchanged.
            if ((0x92493 and dirty2) == 599186 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                // Each early return closes the restart group itself and installs its own restart
                // block first, because the shared endRestartGroup at the bottom is never reached
                // on these paths.
                if (node == null) {
                    val restartScope = t.endRestartGroup()
                    if (restartScope != null) {
                        restartScope.block = RichTextNodeRestart(
                            scope, node, nodeRenderer, childRenderer, richTextRenderOptions,
                            markdownAnimationState, styler, changed, 0
                        )
                    }
                    return
                }
                t.startReplaceGroup(74968151)
                // The renderer's mask puts node's slot into bits 1-3, fixes the lambda slot at
                // 0x30, and keeps bits 7-9 as they are.
                val handled: Boolean? = if (nodeRenderer == null) {
                    null
                } else {
                    nodeRenderer.invoke(
                        node,
                        ComposableLambdas.remember(
                            1934198537,
                            RichTextChildContent(scope, nodeRenderer, childRenderer, richTextRenderOptions, markdownAnimationState, styler, 0),
                            t
                        ),
                        t,
                        ((dirty2 shr 3) and 0xe) or 0x30 or (dirty2 and 0x380)
                    ) as Boolean?
                }
                t.end(false)
                // Only an explicit true counts as handled; the replace group above is already
                // closed, so returning here leaves the groups balanced.
                if (handled == true) {
                    val restartScope = t.endRestartGroup()
                    if (restartScope != null) {
                        restartScope.block = RichTextNodeRestart(
                            scope, node, nodeRenderer, childRenderer, richTextRenderOptions,
                            markdownAnimationState, styler, changed, 1
                        )
                    }
                    return
                }
                // Default path: its children lambda is remembered under a different key from the
                // renderer's lambda, so the two paths keep separate slots.
                t.startReplaceGroup(-1970077251)
                val children = ComposableLambdas.remember(
                    631969769,
                    RichTextChildContent(scope, nodeRenderer, childRenderer, richTextRenderOptions, markdownAnimationState, styler, 2),
                    t
                )
                // renderMarkdownNode gets childRenderer but not nodeRenderer directly;
                // nodeRenderer reaches nested nodes only through the RichTextChildContent lambda.
                RichTextStyler.renderMarkdownNode(
                    scope, node, childRenderer, richTextRenderOptions, markdownAnimationState, children, t,
                    (dirty2 and 0xe) or 0x180000 or (dirty2 and 0x70) or (dirty2 and 0x380) or (dirty2 and 0x1c00) or
                            0x8000 or (dirty2 and 0xe000) or (dirty2 and 0x70000)
                )
                t.end(false)
            }
            val restartScope = t.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = RichTextNodeRestart(
                    scope, node, nodeRenderer, childRenderer, richTextRenderOptions,
                    markdownAnimationState, styler, changed, 2
                )
            }
        }

        /**
         * Draws src through a box: a remembered draw block built from src, alpha and colorFilter
         * is attached to modifier, followed by a size callback and semantics from src, plus a
         * fixed-size layout when src reports one. While src.attachContextState is true, a
         * disposable effect receives the current Context.
         */
        fun AnimatedBackground(
            src: ImageSource,
            modifier: Modifier,
            alpha: Float,
            colorFilter: TintFilter?,
            composer: Composer,
            changed: Int,
        ) {
            val t = composer as ComposerImpl
            t.startRestartGroup(-1774018898)
            var dirty = if ((changed and 6) == 0) (if (t.changed(src)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (t.changed(null)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (t.changed(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (t.changed(alpha)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (t.changed(colorFilter)) 16384 else 8192)
            if ((dirty and 0x2493) == 9362 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                t.startReplaceGroup(-1960975799)
                val srcChanged = dirty and 0xe
                val one = 1
                // The draw block is rebuilt when colorFilter (16384), alpha (2048) or src (4)
                // reads changed in its slot; the size and semantics blocks below depend on src
                // alone.
                val drawChanged = (if ((dirty and 0xe000) == 16384) 1 else 0) or
                        ((if ((dirty and 0x1c00) == 2048) 1 else 0) or (if (srcChanged == 4) 1 else 0))
                var drawBlock = t.rememberedValue()
                val empty = Composer.Empty
                if (drawChanged != 0 || drawBlock === empty) {
                    drawBlock = ImageDrawer(src, alpha, colorFilter)
                    t.updateRememberedValue(drawBlock)
                }
                val onDraw = drawBlock as Function1<*, *>
                t.end(false)
                val drawn = androidx.compose.ui.draw.a_2.a(modifier, onDraw)
                t.startReplaceGroup(655565057)
                val sizeChanged = if (srcChanged == 4) 1 else 0
                var sizeBlock = t.rememberedValue()
                if (sizeChanged != 0 || sizeBlock === empty) {
                    sizeBlock = ImageCallbacks(src, 0)
                    t.updateRememberedValue(sizeBlock)
                }
                val onSize = sizeBlock as Function1<*, *>
                t.end(false)
                var sized = androidx.compose.ui.layout.b_2.b(drawn, onSize)
                // A FixedSizeMeasure layout is added only when src.fixedSize() is non-null.
                val fixedSize = src.fixedSize()
                if (fixedSize != null) {
                    sized = androidx.compose.ui.layout.a_2.b(sized, FixedSizeMeasure(1, fixedSize))
                }
                t.startReplaceGroup(655565057)
                val semanticsChanged = if (srcChanged != 4) 0 else one
                var semanticsBlock = t.rememberedValue()
                if (semanticsChanged != 0 || semanticsBlock === empty) {
                    semanticsBlock = ImageCallbacks(src, 1)
                    t.updateRememberedValue(semanticsBlock)
                }
                val properties = semanticsBlock as Function1<*, *>
                t.end(false)
                // The box receives the whole drawing, size and semantics chain and has no content
                // of its own.
                BoxLayouts.box(SemanticsModifiers.semantics(sized, false, properties), t, 0)
                // The context effect sits inside this condition, so it is part of the composition
                // only while attachContextState holds true.
                if (src.attachContextState.value as Boolean) {
                    val context = t.consume(LocalContext) as Context
                    val key = Unit
                    t.startReplaceGroup(655565057)
                    // The effect block is rebuilt when the Context instance changes, while the
                    // disposable effect itself is keyed on Unit.
                    val contextChanged = t.changedInstance(context)
                    var effect = t.rememberedValue()
                    if (contextChanged || effect === empty) {
                        effect = ContextEffect(context, 1)
                        t.updateRememberedValue(effect)
                    }
                    val onContext = effect as Function1<*, *>
                    t.end(false)
                    ComposeRuntime.disposableEffect(key, onContext, t)
                }
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = AnimatedBackgroundRestart(src, modifier, alpha, colorFilter, changed)
            }
        }

        /**
         * Passes modifier and a remembered UpgradeContent, built from onUpgradeClick and
         * contentPadding, to N1_2.e.
         */
        fun UpgradePrompt(
            contentPadding: ContentPadding,
            onUpgradeClick: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val t = composer as ComposerImpl
            t.startRestartGroup(-1135811742)
            var dirty = if ((changed and 6) == 0) (if (t.changed(contentPadding)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (t.changedInstance(onUpgradeClick)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (t.changed(modifier)) 256 else 128)
            if ((dirty and 0x93) == 146 && t.isSkipping()) {
                t.skipToGroupEnd()
            } else {
                // modifier's slot moves from bits 7-9 to 1-3 with shr 6 because it is the first
                // argument; contentPadding and onUpgradeClick reach the content only through the
                // remembered lambda.
                N1_2.e(
                    modifier, null, null, null, null, 0, true, null, null, null, false, false, null,
                    ComposableLambdas.remember(1635361820, UpgradeContent(29, onUpgradeClick, contentPadding), t), t,
                    ((dirty shr 6) and 0xe) or 0x180000, 3072, 8126
                )
            }
            val scope = t.endRestartGroup()
            if (scope != null) {
                scope.block = UpgradePromptRestart(contentPadding, onUpgradeClick, modifier, changed, 21)
            }
        }

        /**
         * Returns the largest (max true) or smallest (max false) value among the alignment lines
         * that source defines, ignoring lines that resolve to NaN; if none resolve, or lines is
         * empty, fallback is returned. Example: values NaN, 10 and 4 give 10 for max and 4 for
         * min.
         */
        fun pickAlignmentLine(
            source: AlignmentLineSource,
            max: Boolean,
            lines: Array<AlignmentKey>,
            fallback: Float,
        ): Float {
            var result = Float.NaN
            for (line in lines) {
                val value = source.lineOrDefault(line, Float.NaN)
                // max == (value > result) covers both directions in one test: for max it accepts
                // larger values, for min it accepts values not larger, so an equal value simply
                // replaces itself.
                if (!value.isNaN() && (result.isNaN() || max == (value > result))) {
                    result = value
                }
            }
            return if (!result.isNaN()) result else fallback
        }

        /**
         * Appends count question marks separated by commas with no trailing comma: 3 gives ?,?,?
         * and 0 or a negative count appends nothing.
         */
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        /**
         * Turns image data into a Drawable: a wrapped drawable is returned as is, a bitmap is
         * wrapped in a new BitmapDrawable whose density comes from resources, and any other kind
         * is handed to androidx.appcompat.widget.b_2.
         */
        fun toDrawable(image: ImageData, resources: Resources): Drawable {
            val drawable: Drawable
            if (image is DrawableImageData) {
                drawable = image.drawable
            } else if (image is BitmapImageData) {
                val bitmap = image.bitmap
                drawable = BitmapDrawable(resources, bitmap)
            } else {
                drawable = androidx.appcompat.widget.b_2(1, image)
            }
            return drawable
        }

        /**
         * Opposite direction: a BitmapDrawable is unwrapped to its bitmap with the flag true, so a
         * round trip through toDrawable yields a new BitmapDrawable rather than the same object;
         * any other drawable is wrapped directly.
         */
        fun toImageData(drawable: Drawable): ImageData {
            val image: ImageData
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                image = BitmapImageData(bitmap, true)
            } else {
                image = DrawableImageData(drawable)
            }
            return image
        }

        /**
         * Runs the undelivered-element handler for element and forwards any exception it produced
         * to CoroutineCalls.handleException for context, so the handler's failure is reported
         * rather than thrown to the caller.
         */
        fun deliverUndelivered(function: (Any?) -> Unit, element: Any?, context: ExecutionContext) {
            val undeliveredElementException = function.callUndeliveredElementCatchingException(element, null)
            if (undeliveredElementException != null) {
                CoroutineCalls.handleException(context, undeliveredElementException)
            }
        }

        /**
         * Invokes the receiver with element, catching every Throwable. With no earlier exception,
         * or one whose cause is this same throwable, a new UndeliveredElementException wrapping it
         * is returned; otherwise the throwable is added as suppressed to the earlier exception,
         * which is returned. Without a failure the earlier exception, possibly null, comes back
         * unchanged.
         */
        fun ((Any?) -> Unit).callUndeliveredElementCatchingException(
            element: Any?,
            undeliveredElementException: UndeliveredElementException?
        ): UndeliveredElementException? {
            try {
                this.invoke(element)
            } catch (e: Throwable) {
                if (undeliveredElementException == null || undeliveredElementException.cause === e) {
                    return UndeliveredElementException("Exception in undelivered element handler for $element", e, 0)
                } else {
                    undeliveredElementException.addSuppressed(e)
                }
            }
            return undeliveredElementException
        }

        /**
         * Runs function for element and returns the wrapping exception, or null when it completes,
         * without reporting it anywhere.
         */
        fun undeliveredElementException(element: Any?, function: (Any?) -> Unit): UndeliveredElementException? {
            return function.callUndeliveredElementCatchingException(element, null)
        }

        /**
         * Clamps a packed float offset into rect, x between left and right and y between top and
         * bottom. Example: (150, -5) in a rect from (0, 0) to (100, 50) gives (100, 0).
         */
        fun coerceOffsetInRect(offset: Long, rect: Bounds): Long {
            val xBits = (offset shr 32).toInt()
            var x = rect.left
            // The comparisons are negated so NaN passes both tests and is kept: NaN < left and NaN
            // > right are both false, so x ends up NaN instead of being clamped.
            if (!(Float.fromBits(xBits) < x)) {
                x = rect.right
                if (!(Float.fromBits(xBits) > x)) {
                    x = Float.fromBits(xBits)
                }
            }
            val yBits = (offset and 0xffffffffL).toInt()
            var y = rect.top
            if (!(Float.fromBits(yBits) < y)) {
                y = rect.bottom
                if (!(Float.fromBits(yBits) > y)) {
                    y = Float.fromBits(yBits)
                }
            }
            // Repacks the two floats' raw bits, x in the high half and y in the low; masking y
            // keeps a negative bit pattern from spilling into the high half.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Adds a screen destination for route to builder, built on the ScreenNavigator from the
         * builder's navigator provider, with the given arguments, transitions and content. mask
         * marks parameters that fall back to defaults: 2 no arguments, 8 no enter, 0x10 no exit,
         * 0x20 popEnter copies enter, 0x40 popExit copies exit.
         */
        fun addScreen(
            builder: RouteGraphBuilder,
            route: String,
            arguments: List<NamedArgument>,
            enter: ((Any?) -> Any?)?,
            exit: ((Any?) -> Any?)?,
            popEnter: ((Any?) -> Any?)?,
            popExit: ((Any?) -> Any?)?,
            content: ComposableLambda,
            mask: Int,
        ) {
            var arguments = arguments
            var enter = enter
            var exit = exit
            var popEnter = popEnter
            var popExit = popExit
            val empty: List<NamedArgument> = emptyList()
            if ((mask and 2) != 0) {
                arguments = empty
            }
            if ((mask and 8) != 0) {
                enter = null
            }
            if ((mask and 0x10) != 0) {
                exit = null
            }
            // These copies run after the enter and exit defaults, so mask 8 combined with 0x20
            // leaves popEnter null too.
            if ((mask and 0x20) != 0) {
                popEnter = enter
            }
            if ((mask and 0x40) != 0) {
                popExit = exit
            }
            val provider = builder.navigatorProvider
            val navigator = provider.getNavigator(ScreenNavigator::class) as ScreenNavigator
            val destination = ScreenDestinationBuilder(navigator, route, content)
            for (argument in arguments) {
                val name = argument.name
                val type = argument.argument
                destination.arguments.put(name, type)
            }
            destination.enter = enter
            destination.exit = exit
            destination.popEnter = popEnter
            destination.popExit = popExit
            // sizeTransform is left null on every destination built here.
            destination.sizeTransform = null
            builder.destinations.add(destination.build())
        }

        fun resolveFeedbackType(type: Int) {
            when (type) {
                0 -> FeedbackType.Companion
                1 -> FeedbackType.Companion
                2 -> FeedbackType.Companion
                else -> FeedbackType.Companion
            }
        }

        /**
         * Turns Z reordering on or off for this canvas: API 29 and later call the public enableZ
         * and disableZ, while older versions invoke insertReorderBarrier or insertInorderBarrier
         * found by reflection.
         */
        public fun Canvas.enableZ(enable: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (enable) enableZ()
                else disableZ()
            } else {
                // The lookup is attempted once; reflectionInitialized is set afterwards whatever
                // the outcome, so after a failure the methods stay null and later calls skip them.
                if (!reflectionInitialized) {
                    try {
                        // On API 28 the methods are found by invoking Class.getDeclaredMethod
                        // itself through reflection; other versions call getDeclaredMethod
                        // directly.
                        if (Build.VERSION.SDK_INT == 28) {
                            val getDeclaredMethodMethod = Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod",
                                String::class.java,
                                arrayOf<Class<*>>()::class.java
                            )
                            insertReorderBarrierMethod = getDeclaredMethodMethod
                                .invoke(
                                    Canvas::class.java,
                                    "insertReorderBarrier",
                                    arrayOf<Class<*>>()
                                ) as Method
                            insertInorderBarrierMethod = getDeclaredMethodMethod
                                .invoke(
                                    Canvas::class.java,
                                    "insertInorderBarrier",
                                    arrayOf<Class<*>>()
                                ) as Method
                        } else {
                            insertReorderBarrierMethod = Canvas::class.java
                                .getDeclaredMethod("insertReorderBarrier")
                            insertInorderBarrierMethod = Canvas::class.java
                                .getDeclaredMethod("insertInorderBarrier")
                        }
                        // Access is opened here so the later invoke calls do not throw
                        // IllegalAccessException.
                        insertReorderBarrierMethod?.isAccessible = true
                        insertInorderBarrierMethod?.isAccessible = true
                    } catch (ignored: IllegalAccessException) {
                        // Ignored.
                    } catch (ignored: InvocationTargetException) {
                        // Ignored.
                    } catch (ignored: NoSuchMethodException) {
                        // Ignored.
                    }
                    reflectionInitialized = true
                }
                // Invocation errors are caught and dropped, so a failing barrier call leaves the
                // canvas as it was and never reaches the caller.
                try {
                    if (enable) {
                        insertReorderBarrierMethod?.invoke(this)
                    }
                    if (!enable) {
                        insertInorderBarrierMethod?.invoke(this)
                    }
                } catch (ignored: IllegalAccessException) {
                    // Ignored.
                } catch (ignored: InvocationTargetException) {
                    // Ignored.
                }
            }
        }
    }

    /**
     * Decodes the request's bytes from buffer; decodeFromBuffer passes the request's own buffer
     * after checking its position and backing array.
     */
    abstract fun decodeBuffer(request: ImageRequest, buffer: ByteBuffer): ImageResult

    /**
     * Hands request.data to decodeBuffer after checking, through Checks.checkArgument, that it
     * sits at position 0 and is backed by an array with offset 0, so the backing array's indices
     * line up with the buffer's own.
     */
    open fun decodeFromBuffer(request: ImageRequest): ImageResult {
        val buffer = request.data
        Checks.checkArgument(
            buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0
        )

        return decodeBuffer(request, buffer)
    }
}
