/*
 * Turns parsed markdown nodes into Compose UI: code blocks with a copy-to-clipboard header, LaTeX
 * text, charts, source items and zoomable images. The top-level renderNode reads a node's block
 * type and hands it to renderCodeBlock (which wraps renderLabeledBlock), renderText,
 * renderChartContainer or renderSourceItem, returning whether it drew anything. ContentRendererKt
 * exposes renderNode and renderText as static entry points that run inside a Composer the caller
 * already has open. The remaining functions share no state with the rendering path or with each
 * other: a transform-gesture loop that posts events to a channel, drawable-to-bitmap conversion, a
 * box header reader, okio Options building for JSON strings, and unsigned decimal parsers.
 */
package app.ui.content

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui2.CodeBlockHeader
import app.chat.ui2.LatexUtils
import app.chat.ui2.TransformDeltaEvent
import app.chat.ui2.TransformStartEvent
import app.chat.ui2.TransformStopEvent
import app.decode.SizeMath
import app.drawable.MeasureHelpers
import app.json.JsonEscapes
import app.markdown.BreakNode
import app.markdown.CodeNode
import app.markdown.ImageNode
import app.markdown.LinkNode
import app.markdown.MarkdownNode
import app.markdown.TextNode
import app.media.BoxHeader
import app.modifiers.outlined
import app.ui.blocks.renderChartContainer
import app.ui.blocks.renderSourceItem
import app.ui.markdown.CodeBlockText
import app.ui.markdown.MarkdownBlockContainer
import app.ui.markdown.MarkdownReceiver
import app.ui.state.rememberBreakState
import app.ui.theme.appColors
import app.ui.theme.appShapes
import app.ui.theme.appSurfaceColors
import coil3.SingletonImageLoader
import coil3.size.Scale
import coil3.size.Size
import composable.compose
import composable.composeValue
import kotlinx.coroutines.channels.Channel
import me.saket.telephoto.zoomable.DoubleClickToZoomListener
import me.saket.telephoto.zoomable.ZoomableImage
import me.saket.telephoto.zoomable.ZoomableImageSource
import me.saket.telephoto.zoomable.ZoomableImageState
import me.saket.telephoto.zoomable.coil3.coil3
import me.saket.telephoto.zoomable.rememberZoomableImageState
import me.saket.telephoto.zoomable.rememberZoomableState
import okio.Buffer
import okio.ByteString
import okio.Options
import java.io.DataInputStream
import java.io.IOException
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.roundToInt

/** The file's composables as Java and the decompiled lambdas call them, with the composer they have open. */
object ContentRendererKt {
    /**
     * Runs the top-level renderNode inside the supplied composer through composeValue, so a
     * non-composable caller still gets its true/false result.
     */
    @JvmStatic
    fun renderNode(receiver: MarkdownReceiver, node: MarkdownNode, isStreaming: Boolean, isThinking: Boolean, isUser: Boolean, composer: Composer, changed: Int): Boolean =
        composeValue(composer) { app.ui.content.renderNode(receiver, node, isStreaming, isThinking, isUser) }

    /**
     * Runs the top-level renderText inside the supplied composer through compose; it returns
     * nothing.
     */
    @JvmStatic
    fun renderText(text: String, modifier: Modifier, composer: Composer, changed: Int) =
        compose(composer) { app.ui.content.renderText(text, modifier) }
}

/**
 * Wraps a CodeBlockText in a MarkdownBlockContainer with the flag set to false. renderCodeBlock
 * passes the code text as label and the language as content, so CodeBlockText receives them in
 * that order.
 */
@Composable
fun renderLabeledBlock(receiver: MarkdownReceiver, label: String, content: String?) {
    MarkdownBlockContainer(receiver, false) {
        CodeBlockText(label, content)
    }
}

/**
 * Draws a full-width bordered code panel: a header with the language and a copy action, then the
 * code body. language defaults to null when the caller has none.
 */
@Composable
fun renderCodeBlock(
    receiver: MarkdownReceiver,
    codeBlockLiteral: String,
    onCopyClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
    language: String? = null
) {
    // The outline and the background use the same medium shape, so the corners of the border and
    // the fill line up.
    Column(
        Modifier
            .fillMaxWidth()
            .outlined(1, appColors().outline, appShapes().medium)
            .background(appSurfaceColors().codeBlockBackground(), appShapes().medium)
    ) {
        // Keyed on both the text and the callback, so the copy lambda is rebuilt when either
        // changes. Without these keys it would keep copying the text from an earlier composition.
        val onCopy = remember(codeBlockLiteral, onCopyClicked) { { onCopyClicked(codeBlockLiteral) } }
        CodeBlockHeader(null, language, onCopy)
        renderLabeledBlock(receiver, codeBlockLiteral, language)
    }
}

@Composable
fun renderText(text: String, modifier: Modifier) {
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Invisible, zero-size copy of the raw text
        Text(text, Modifier.alpha(0f), style = TextStyle(fontSize = 0.sp))
        // The horizontal scroll lets a formula wider than the screen be scrolled instead of cut
        // off. rememberScrollState keeps the scroll position across recompositions.
        LatexUtils.LatexBlock(text, Modifier.horizontalScroll(rememberScrollState()))
    }
}

/**
 * Shows value as a zoomable image loaded through Coil 3. By default the state comes from a
 * remembered zoomable state, so the zoom survives recomposition. A caller can pass its own state
 * to read or drive the zoom.
 */
@Composable
fun renderStateful(
    value: Any?,
    modifier: Modifier,
    state: ZoomableImageState = rememberZoomableImageState(rememberZoomableState())
) {
    // Uses the app-wide singleton loader, so these images share its caches.
    val imageLoader = SingletonImageLoader.get(LocalContext.current)
    // The image is fitted inside the bounds and clipped. Gestures are on, there are no click
    // handlers, and a double tap cycles through zoom levels.
    ZoomableImage(
        image = ZoomableImageSource.coil3(value, imageLoader),
        contentDescription = null,
        modifier = modifier,
        state = state,
        alpha = 1f,
        colorFilter = null,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        gesturesEnabled = true,
        onClick = null,
        onLongClick = null,
        clipToBounds = true,
        onDoubleClick = DoubleClickToZoomListener.cycle()
    )
}

/**
 * Tracks one multi-touch transform from the first down until no pointer is pressed or the gesture
 * is canceled. Pointer movement is added up until it passes touch slop. After that, it sends
 * TransformStartEvent once and a TransformDeltaEvent for each frame that changes something.
 * TransformStopEvent with zero velocity is sent only when the Main pass sees a change that is
 * already consumed. Velocity is recorded for the first pointer only.
 */
suspend fun AwaitPointerEventScope.animateFling(
    channel: Channel<Any>,
    canPan: (Offset) -> Boolean,
    velocityTracker: VelocityTracker
) {
    // This is fixed at false, so lockedToPanZoom is never true and rotation is always passed
    // through.
    val panZoomLock = false
    var rotation = 0f
    var zoom = 1f
    var pan = Offset.Zero
    var pastTouchSlop = false
    var lockedToPanZoom = false
    // requireUnconsumed = false lets the gesture start even if a child has already consumed the
    // down event.
    val firstDown = awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // If any change was consumed by an earlier handler in the Main pass, this iteration is
        // treated as a cancel.
        val canceled = event.changes.any { it.isConsumed }
        if (!canceled) {
            event.changes.forEach {
                if (it.id == firstDown.id) {
                    velocityTracker.addPointerInputChange(it)
                }
            }
            val zoomChange = event.calculateZoom()
            val rotationChange = event.calculateRotation()
            val panChange = event.calculatePan()
            if (!pastTouchSlop) {
                zoom *= zoomChange
                rotation += rotationChange
                pan += panChange
                // useCurrent = false measures the spread from previous positions, consistent with
                // the deltas above.
                val centroidSize = event.calculateCentroidSize(useCurrent = false)
                // Converts zoom into a pixel distance, e.g. an accumulated zoom of 1.1 with a
                // centroid size of 100 gives 10 px.
                val zoomMotion = abs(1 - zoom) * centroidSize
                // Converts degrees into arc length at the centroid radius, e.g. 5 degrees at size
                // 100 gives about 8.7 px.
                val rotationMotion = abs(3.1415927f * rotation * centroidSize / 180f)
                val panMotion = pan.getDistance()
                // Mice use a much smaller slop than touch input
                val touchSlop = if (event.changes[0].type == PointerType.Mouse) {
                    // For example, a touchSlop of 18 px becomes 0.125 px for a mouse.
                    0.125f / 18 * viewConfiguration.touchSlop
                } else {
                    viewConfiguration.touchSlop
                }
                // A second pointer starts the transform at once. Pan counts only if canPan accepts
                // the latest pan delta.
                if (event.changes.size > 1 || zoomMotion > touchSlop || rotationMotion > touchSlop ||
                    (panMotion > touchSlop && canPan(panChange))
                ) {
                    lockedToPanZoom = panZoomLock && rotationMotion < touchSlop
                    // trySend does not suspend, so the gesture loop is never blocked by a slow
                    // collector.
                    channel.trySend(TransformStartEvent)
                    pastTouchSlop = true
                }
            }
            if (pastTouchSlop) {
                val centroid = event.calculateCentroid(useCurrent = false)
                val effectiveRotation = if (lockedToPanZoom) 0f else rotationChange
                // A delta is sent only if rotation, zoom or an allowed pan actually changed, which
                // avoids empty events.
                if (effectiveRotation != 0f || zoomChange != 1f ||
                    (panChange != Offset.Zero && canPan(panChange))
                ) {
                    channel.trySend(TransformDeltaEvent(zoomChange, panChange, effectiveRotation, centroid))
                }
                // Once past slop, moved changes are consumed so that parent scrollers do not also
                // react to them.
                event.changes.forEach {
                    if (it.positionChanged()) {
                        it.consume()
                    }
                }
            }
        } else {
            channel.trySend(TransformStopEvent(Velocity.Zero))
        }
        // The Final pass shows whether a later handler consumed the event after this one.
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        // Consumed by someone else before the touch slop was passed
        val finallyCanceled = finalEvent.changes.any { it.isConsumed } && !pastTouchSlop
    } while (!canceled && !finallyCanceled && event.changes.any { it.pressed })
}

/**
 * Requires the half-open range [start, end) to hold at least one value, e.g. start = 5 and end = 5
 * throws.
 */
fun requireNonEmptyRange(start: Long, end: Long) {
    if (end <= start) {
        throw IllegalArgumentException("Random range is empty: [$start, $end).")
    }
}

/**
 * Returns the drawable's own bitmap when it can be reused as is. Otherwise it draws the drawable
 * into a new bitmap sized by SizeMath.
 */
fun drawableToBitmap(
    drawable: Drawable,
    config: Bitmap.Config?,
    size: Size,
    sizeFromParent: Scale,
    allowInexactSize: Boolean
): Bitmap {
    if (drawable is BitmapDrawable) {
        val b = drawable.bitmap
        // A null config, or one LatexUtils.isHardwareConfig reports as hardware, is compared as
        // ARGB_8888.
        val expectedConfig = if (config == null || LatexUtils.isHardwareConfig(config)) Bitmap.Config.ARGB_8888 else config
        if (b.config == expectedConfig) {
            // When an inexact size is allowed, a bitmap with a matching config is returned
            // whatever its dimensions.
            if (allowInexactSize) {
                return b
            }
            // The packed result holds the width in the high 32 bits and the height in the low 32
            // bits, as the shifts below unpack it.
            val dstSize = SizeMath.dstSize(b.width, b.height, size, sizeFromParent, Size.ORIGINAL)
            // The bitmap is reused only when no scaling is needed, meaning a multiplier of exactly
            // 1.0.
            if (SizeMath.sizeMultiplier(
                    b.width,
                    b.height,
                    (dstSize shr 32).toInt(),
                    (dstSize and 0xffffffffL).toInt(),
                    sizeFromParent
                ) == 1.0
            ) {
                return b
            }
        }
    }
    val safeDrawable = drawable.mutate()
    val i = MeasureHelpers.intrinsicWidth(safeDrawable)
    // Drawables without an intrinsic size (0 or negative) fall back to 512 px on that axis.
    val normalWidth = if (i <= 0) 512 else i
    var normalHeight = MeasureHelpers.intrinsicHeight(safeDrawable)
    if (normalHeight <= 0) normalHeight = 512
    val dstSize = SizeMath.dstSize(normalWidth, normalHeight, size, sizeFromParent, Size.ORIGINAL)
    val scale = SizeMath.sizeMultiplier(
        normalWidth,
        normalHeight,
        (dstSize shr 32).toInt(),
        (dstSize and 0xffffffffL).toInt(),
        sizeFromParent
    )
    // Each side is rounded to whole pixels, e.g. 512 × 0.5 = 256.
    val newWidth = (normalWidth * scale).roundToInt()
    val newHeight = (scale * normalHeight).roundToInt()
    // Hardware configs are replaced because a software Canvas cannot draw into a hardware bitmap.
    val bitmap = Bitmap.createBitmap(newWidth, newHeight, if (config != null && !LatexUtils.isHardwareConfig(config)) config else Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The drawable's bounds are saved here and restored after drawing, so the caller's drawable
    // keeps its layout.
    val l = safeDrawable.bounds.left
    val t = safeDrawable.bounds.top
    val r = safeDrawable.bounds.right
    val b = safeDrawable.bounds.bottom
    safeDrawable.setBounds(0, 0, newWidth, newHeight)
    safeDrawable.draw(canvas)
    safeDrawable.setBounds(l, t, r, b)
    return bitmap
}

/**
 * Two nulls are equal through ===. Otherwise equals is called only on a non-null a.
 */
fun objectsEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a == b)

/**
 * For example, 8 and 10 both give 3, while 0 gives -1 because all 32 bits are leading zeros.
 */
fun floorLog2(x: Int): Int {
    return 31 - Integer.numberOfLeadingZeros(x)
}

/**
 * Subtracts the 8 bytes that readHeader reads for size and version, plus the extended header
 * length, e.g. size 100 with 8 extended gives 84.
 */
fun computeInnerSpace(a: BoxHeader): Int {
    return (a.size - 8 - a.extendedHeaderLength)
}

/**
 * Returns true when the block type was drawn here and false for any other type, so the caller can
 * render it some other way.
 */
@Composable
fun renderNode(
    receiver: MarkdownReceiver,
    node: MarkdownNode,
    isStreaming: Boolean,
    isThinking: Boolean,
    isUser: Boolean
): Boolean {
    val context = LocalContext.current
    // The block is read once so the when branches can smart-cast it.
    val n = node.block
    when (n) {
        is TextNode -> {
            // Plain text nodes are trimmed and shown as a code block with no language.
            val text = n.text.trim().toString()
            // One clipboard lambda is kept per Context; it copies with a null label.
            val onCopyClicked = remember(context) {
                { copied: String ->
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, copied))
                }
            }
            renderCodeBlock(receiver, text, onCopyClicked)
            return true
        }
        is CodeNode -> {
            val text = n.code.trim().toString()
            val lang = n.language
            // Charts are drawn whether or not the message is streaming. Other languages show as a
            // plain code block.
            if (lang == "chartjs" || lang == "chartjs-complete") {
                // Charts get a fixed 300 dp height, since the container has no intrinsic height
                // here.
                val chartModifier = Modifier.fillMaxWidth().height(300.dp)
                renderChartContainer(text, lang, isThinking, chartModifier)
            } else {
                val onCopyClicked = remember(context) {
                    { copied: String ->
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, copied))
                    }
                }
                renderCodeBlock(receiver, text, onCopyClicked, language = lang)
            }
            return true
        }
        is ImageNode -> {
            // An image node's text goes through the LaTeX renderer rather than being loaded as a
            // picture.
            renderText(n.text, Modifier.fillMaxWidth())
            return true
        }
        is LinkNode -> {
            renderSourceItem(receiver, n.content, Modifier.fillMaxWidth(), isUser)
            return true
        }
        is BreakNode -> {
            // The break state is skipped in preview and inspection mode.
            if (!LocalInspectionMode.current) {
                rememberBreakState()
            }
            return true
        }
        else -> return false
    }
}

/**
 * Order-sensitive hash of the argument contents; equal element lists hash equal, and no arguments
 * give 1.
 */
fun renderArrayHash(vararg elements: Any?): Int {
    return Arrays.hashCode(elements)
}

/**
 * Escapes each string as a JSON string literal and collects the results into okio Options. Each
 * entry keeps its closing quote but drops the opening one, so it matches input after the opening
 * quote has been read.
 */
fun escapeJsonStrings(vararg strings: String): Options {
    try {
        // These placeholders are replaced one per input string.
        val escapedStrings = Array(strings.size) { ByteString.EMPTY }
        val dest = Buffer()
        for (i in strings.indices) {
            val original = strings[i]
            // For ASCII characters, a null table entry means the character is written unchanged.
            val replacements = JsonEscapes.table
            dest.writeByte('"'.code) // the initial quotation marks

            var last = 0
            val length = original.length
            for (j in 0 until length) {
                val c = original[j]

                // U+2028 and U+2029 are escaped explicitly. Any other non-ASCII character is
                // copied as is.
                val replacement: String = if (c.code < 128) {
                    replacements[c.code] ?: continue
                } else if (c == '\u2028') {
                    "\\u2028"
                } else if (c == '\u2029') {
                    "\\u2029"
                } else {
                    continue
                }

                // Unescaped runs are flushed in one write, e.g. with an escape at index 2,
                // characters 0–1 are written, then the replacement, and last becomes 3.
                if (last < j) {
                    dest.writeUtf8(original, last, j)
                }

                dest.writeUtf8(replacement)
                last = j + 1
            }

            if (last < length) {
                dest.writeUtf8(original, last, length)
            }
            dest.writeByte('"'.code) // the final quotation marks
            // Drop the leading quotation mark; the trailing one stays
            dest.readByte()
            // Reading the whole buffer empties it, so the next string starts with a clean buffer.
            escapedStrings[i] = dest.readByteString(dest.size)
        }
        return Options.of(*escapedStrings)
    } catch (e: IOException) {
        throw AssertionError(e)
    }
}

/**
 * Reads two big-endian ints, the size and then the version field. A size of 1 switches to the
 * extended form and sets flags to 8.
 */
@Throws(IOException::class)
fun readHeader(stream: DataInputStream): BoxHeader {
    var flags = 0
    var recordSize = stream.readInt()
    val version = stream.readInt()
    if (recordSize == 1) {
        // 64-bit size follows; only its low word is kept
        flags = 8
        // The high word is read and discarded.
        stream.readInt()
        recordSize = stream.readInt()
    }
    return BoxHeader(recordSize, version, flags)
}

/**
 * Returns the top n bits of i as an unsigned value, e.g. 0xF0000000 with n = 4 gives 15. The mask
 * is all ones for n > 0 and zero for n = 0, so n = 0 gives 0 even though the JVM treats a shift by
 * 32 as a shift by 0.
 */
fun extractBits(i: Int, n: Int): Int {
    return i.ushr(32 - n) and (-n shr 31)
}

/**
 * Parses an unsigned decimal with an optional leading '+'. It returns null for empty input, a lone
 * sign, any other leading sign, a non-digit, or a value above 4294967295.
 */
fun parseUnsignedInt(string: String): UInt? {
    val length = string.length
    if (length == 0) {
        return null
    }
    var i: Int
    val firstChar = string[0]
    // Any first character below '0' is treated as a sign; only '+' followed by digits is accepted.
    if (firstChar < '0') {
        i = 1
        if (length == 1 || firstChar != '+') {
            return null
        }
    } else {
        i = 0
    }
    var result2 = 0
    // UInt.MAX_VALUE / 36, the largest value safe to multiply by any radix
    var limitBeforeMul = 119304647
    while (i < length) {
        // Character.digit with radix 10 also accepts non-ASCII Unicode decimal digits.
        val digit = Character.digit(string[i].code, 10)
        if (digit < 0) {
            return null
        }
        // When the result passes the radix-36 limit, the limit is tightened once to UInt.MAX_VALUE
        // / 10 = 429496729. Passing that as well means overflow.
        if (Integer.compareUnsigned(result2, limitBeforeMul) > 0) {
            if (limitBeforeMul != 119304647) {
                return null
            }
            limitBeforeMul = Integer.divideUnsigned(-1, 10)
            if (Integer.compareUnsigned(result2, limitBeforeMul) > 0) {
                return null
            }
        }
        val shifted = result2 * 10
        result2 = digit + shifted
        // Detects wraparound. For "4294967296", 4294967290 + 6 wraps to 0, which is below shifted,
        // so the result is null, while "4294967295" is accepted.
        if (Integer.compareUnsigned(result2, shifted) < 0) {
            return null
        }
        i++
    }
    return result2.toUInt()
}

/**
 * This is the 64-bit form of parseUnsignedInt, with the same sign and digit rules, returning null
 * above 18446744073709551615.
 */
fun parseUnsignedLong(string: String): ULong? {
    val length = string.length
    if (length == 0) {
        return null
    }
    var i = 0
    val firstChar = string[0]
    if (firstChar < '0') {
        i = 1
        if (length == 1 || firstChar != '+') {
            return null
        }
    }
    val radix = 10L
    var result2 = 0L
    // ULong.MAX_VALUE / 36, the largest value safe to multiply by any radix
    var limitBeforeMul = 512409557603043100L
    while (i < length) {
        val digit = Character.digit(string[i].code, 10)
        if (digit < 0) {
            return null
        }
        if (java.lang.Long.compareUnsigned(result2, limitBeforeMul) > 0) {
            if (limitBeforeMul != 512409557603043100L) {
                return null
            }
            // Tightened once to ULong.MAX_VALUE / 10 = 1844674407370955161, the largest value that
            // can take another digit.
            limitBeforeMul = java.lang.Long.divideUnsigned(-1L, radix)
            if (java.lang.Long.compareUnsigned(result2, limitBeforeMul) > 0) {
                return null
            }
        }
        val shifted = result2 * radix
        // The digit is widened as unsigned before adding; a sum below shifted means 64-bit
        // wraparound.
        result2 = (digit.toLong() and 0xffffffffL) + shifted
        if (java.lang.Long.compareUnsigned(result2, shifted) < 0) {
            return null
        }
        i++
    }
    return result2.toULong()
}
