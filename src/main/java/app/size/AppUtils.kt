/*
 * Collects unrelated static helpers on AppUtils and its companion: byte-length truncation,
 * fixed-size int triple buffers, Bundle save and restore of a state-keeper snapshot, work-result
 * error parsing, lazily created shared executors, a cached color-state-list resolver,
 * transport-stream clock reading, timed cue emission, cursor anchor reporting for input methods
 * and span-aware text measurement. Several helpers are composable functions that take the Composer
 * and a changed bitmask. Each of them opens a restart group, compares an argument against the slot
 * table only when its field in changed is zero, and skips its body when no field reports a change.
 * Each also registers a restart block that can call it again with the same arguments. Shared
 * mutable state lives in companion fields and singleton executor holders that are filled inside
 * synchronized blocks. emitCues relies on emitSegment, and truncateToByteLength and
 * buildCursorAnchorInfo reuse utf8ByteLength and rectContainsPoint.
 */
package app.size

import alignment.Alignments
import anchorcompat.CursorAnchorCompat
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.CursorAnchorInfo
import androidx.appcompat.widget.Q0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.P_2
import apiclient.Client
import apiclient.ConnectionCallbacks
import apiclient.ConnectionFailedListener
import appgraph.AppGraph
import boxes.EmptyLayout
import brand.BrandColorFactory
import brand.BrandColors
import brand.BrandLocals
import brand.BrandSurface
import bytes.ByteSequence
import callbacks.DividerDrawCallback
import callbacks.SerializeCallback
import checks.Preconditions
import clientconfig.ClientSettings
import clientlisteners.ConnectionListener
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.play_billing.C1
import com.google.android.gms.internal.play_billing.D1_2
import com.google.android.gms.internal.play_billing.S0_2
import composables.ComposableBlock
import composables.ComposableLambdas
import composition.IntState
import composition.MutableIntStateImpl
import composition.SlotComposer
import composition.Updaters
import cues.CueTimeline
import cues.CuesWithTiming
import cues.OutputOptions
import devices.Installation
import direction.TextDirection
import dividers.VerticalDividerRestart
import editor.ImageEditorComponent
import editorcompat.EditorBoundsCompat
import effects.EffectMessageHandler
import errors.Branches
import executors.BackgroundExecutor
import executors.DefaultExecutor
import executors.IoExecutor
import executors.MainThreadExecutor
import flows.CombinedFlow
import flows.EffectFlow
import flows.FlowSource
import flows.StateSource
import geometry.Bounds
import geometry.PackedSize
import graphics.GraphicsKit
import grok_api_v2.CreateTaskScheduleRequest
import grok_api_v2.TaskCadence
import handlers.MainExecutorHolder
import helpers.SharedKit
import images.ImageItem
import injection.Injection
import java.nio.charset.Charset
import java.util.Arrays
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Insets
import layout.SlotContent
import lists.ListStates
import material.ColorRoles
import material.DividerDefaults
import material.ShapeLocals
import material.ShapeSet
import material.Sheets
import material.SnackbarHost
import material.Texts
import measure.LayoutPolicy
import measure.Scales
import media.ByteReader
import media.CueSink
import node.NodeSetters
import nodekeys.KeyHashes
import notices.MessageRestart
import notices.NoticeRestart
import offers.OfferCards
import packing.RangePacking
import pairing.PairingFunction
import panels.PanelKit
import persistence.StateCodec
import placeholders.PlaceholderContent
import platform.DensityLocals
import platform.InspectionLocals
import previewtracking.PreviewTrackers
import resources.ColorStateListCache
import resources.ColorStateListEntry
import resources.ColorStateListInflater
import resources.ColorStateListKey
import restarts.EffectsRestart
import results.VideoError
import scaling.ResizeMeasureBlock
import scopes.EditorRestart
import screens.ScreenContext
import screens.ScreenLocals
import screens.ScreenScope
import screens.SnackbarLocals
import sizing.SizeReporter
import spacing.Spacing
import statekeeper.SavedStateMap
import statekeeper.StateParcel
import strings.StringResources
import styles.ColorPair
import styles.HorizontalDividerRestart
import tasks.Task
import text.LayoutResult
import text.TextSpan
import textinput.OffsetMapping
import textinput.TextFieldState
import theme.ThemeKit
import tokens.DividerTokens
import toolbar.EditorToolbar
import tracking.SizeTracker
import ui.ItemList
import ui.UiKit
import units.ScreenDensity
import upsell.UpsellContent
import upsellscopes.UpsellRestart
import upsellstate.UpsellState
import videos.UpsellVariant
import videos.VideoErrorType
import work.WorkStatus
import wrappers.WrapperRestart
import yearpicker.YearListContent
import yearpicker.YearPickerRestart

// --- Common helpers ---

fun AppUtils.Companion.utf8ByteLength(text: String?): Int {
    // A null string counts as zero bytes; otherwise the result is the length of the UTF-8
    // encoding, so an ASCII letter adds one byte and a character such as é adds two.
    if (text == null) return 0
    val bytes = text.toByteArray(Charset.forName("UTF-8"))
    ByteSequence(bytes)
    return bytes.size
}

/**
 * Inclusive on all four edges, so a point lying exactly on left, right, top or bottom counts as
 * inside; buildCursorAnchorInfo relies on this when it decides glyph visibility.
 */
fun AppUtils.Companion.rectContainsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
    return bounds.left <= x && x <= bounds.right && bounds.top <= y && y <= bounds.bottom
}

// Binary search for the longest prefix whose UTF-8 encoding fits into maxBytes.
fun AppUtils.Companion.truncateToByteLength(maxBytes: Int, value: String): String {
    // Returns the input unchanged when it already fits. Otherwise low is the longest prefix length
    // known to fit and high the longest that might; the upper midpoint (+1) keeps the loop
    // advancing when they differ by one. Example: "héllo" with maxBytes 3: mid 3 ("hél", 4 bytes)
    // sets high 2, mid 1 ("h") sets low 1, mid 2 ("hé", 3 bytes) sets low 2, giving "hé". A
    // negative maxBytes drives high down to 0 and returns an empty string.
    if (AppUtils.utf8ByteLength(value) <= maxBytes) return value
    var low = 0
    var high = value.length
    while (low < high) {
        val mid = (low + high + 1) / 2
        if (AppUtils.utf8ByteLength(value.substring(0, mid)) <= maxBytes) {
            low = mid
        } else {
            high = mid - 1
        }
    }
    return value.substring(0, low)
}

/**
 * Ten triples of ints, all zero at first; each triple occupies three consecutive slots, which
 * getTripleCount, setTripleAt and copyOfTriples all assume.
 */
fun AppUtils.Companion.createTripleBuffer(): IntArray = IntArray(30)

/**
 * Counts capacity, not triples written: a fresh buffer reports 10 whether or not setTripleAt has
 * been called.
 */
fun AppUtils.Companion.getTripleCount(buffer: IntArray): Int = buffer.size / 3

fun AppUtils.Companion.setTripleAt(

    index: Int,

    programNumber: Int,

    streamType: Int,

    flags: Int,

    buffer: IntArray,

) {

    // Triple index i starts at slot 3i, so index 2 writes slots 6, 7 and 8 in the order
    // programNumber, streamType, flags; an index of 10 or more on a buffer from createTripleBuffer
    // throws ArrayIndexOutOfBoundsException.
    val base = index * 3

    buffer[base] = programNumber

    buffer[base + 1] = streamType

    buffer[base + 2] = flags

}

/**
 * Keeps the first count triples; a count beyond the buffer's capacity pads with zeros, as
 * Arrays.copyOf does, and a negative count throws.
 */
fun AppUtils.Companion.copyOfTriples(count: Int, buffer: IntArray): IntArray =

    Arrays.copyOf(buffer, count * 3)

/**
 * Reads back what saveStateKeeperState stored under KEY_STATE_KEEPER_STATE, and returns null when
 * the Bundle has no such entry or when the parcel holds neither a direct state nor serialized
 * bytes.
 */
fun AppUtils.Companion.restoreStateKeeperState(savedState: Bundle): SavedStateMap? {
    val serializer = SavedStateMap.serializer()
    val originalClassLoader = savedState.classLoader
    // The Bundle's class loader is swapped to the one that loaded StateParcel only for this read,
    // so unparcelling can find that class; finally restores the caller's loader even when
    // getParcelable throws.
    val snapshot = try {
        savedState.classLoader = StateParcel::class.java.classLoader
        savedState.getParcelable<Parcelable>(AppUtils.KEY_STATE_KEEPER_STATE) as StateParcel?
    } finally {
        savedState.classLoader = originalClassLoader
    }
    val directState = snapshot?.state
    // An in-memory state wins; the serialized bytes are decoded only as a fallback, using the same
    // serializer type that saving uses.
    if (directState != null) return directState
    val serializedBytes = snapshot?.serializedState?.value
    return serializedBytes?.let { StateCodec.decode(it, serializer) as SavedStateMap? }
}

/**
 * Stores the value together with SharedKit.lazyOf around a SerializeCallback holding the value and
 * its serializer, under the key restoreStateKeeperState reads; an earlier entry under that key is
 * replaced.
 */
fun AppUtils.Companion.saveStateKeeperState(outState: Bundle, value: SavedStateMap) {
    val serializer = SavedStateMap.serializer()
    outState.putParcelable(
        AppUtils.KEY_STATE_KEEPER_STATE,
        StateParcel(value, SharedKit.lazyOf(SerializeCallback(19, value, serializer))),
    )
}

fun AppUtils.Companion.combineFlows(left: StateSource, right: FlowSource): CombinedFlow =
    CombinedFlow(left, right, PairingFunction(3, 1, null))

/**
 * Maps the work result's output data to a VideoError: the "error" entry must exactly name a
 * VideoErrorType constant, and a missing or unknown name falls back to OTHER. The "error_message"
 * entry is passed on as found and may be null.
 */
fun AppUtils.Companion.parseWorkError(workInfo: WorkStatus): VideoError {
    val data = workInfo.outputData
    val errorName = data.getString("error")
    val errorMessage = data.getString("error_message")
    val errorType = if (errorName == null) {
        VideoErrorType.OTHER
    } else {
        try {
            // valueOf is case-sensitive, so a name that differs from a constant only in letter
            // case also lands in the catch branch and becomes OTHER.
            VideoErrorType.valueOf(errorName)
        } catch (_: IllegalArgumentException) {
            VideoErrorType.OTHER
        }
    }
    return VideoError(errorType, errorMessage)
}

/**
 * Double-checked creation: the unlocked read serves the common case, and the second null check
 * inside the lock stops two racing callers from each creating an executor bound to the main
 * looper.
 */
fun AppUtils.Companion.getMainHandlerInstance(): MainThreadExecutor {
    val instance = MainExecutorHolder.instance
    if (instance != null) return instance
    synchronized(MainExecutorHolder::class.java) {
        if (MainExecutorHolder.instance == null) {
            MainExecutorHolder.instance = MainThreadExecutor(Handler(Looper.getMainLooper()))
        }
    }
    // Non-null here because either an earlier call set it or the block above just assigned it.
    return MainExecutorHolder.instance!!
}

// Finds (or starts) the shared loader thread and caches its context class loader.
fun AppUtils.Companion.getDynamiteClassLoader(): ClassLoader? = synchronized(AppUtils::class.java) {
    // The whole lookup runs under the AppUtils class lock, so within this method the two companion
    // fields are read and written by one caller at a time. A loader is cached only when it is
    // non-null; a null result leaves cachedClassLoader empty and the next call repeats the lookup.
    if (cachedClassLoader == null) {
        var thread = dynamiteLoaderThread
        var loader: ClassLoader? = null
        if (thread == null) {
            // The search starts from the thread group of the main looper's thread; when that group
            // is null there is no loader thread and nothing is cached.
            val rootGroup = Looper.getMainLooper().thread.threadGroup
            if (rootGroup == null) {
                thread = null
            } else {
                // Synchronizing on Void's class object serializes this group and thread
                // enumeration with any other code that locks the same object.
                synchronized(Void::class.java) {
                    try {
                        // The arrays are sized from the active counts taken just before enumerate,
                        // and the loops below walk that many entries.
                        val groupCount = rootGroup.activeGroupCount()
                        val groups = arrayOfNulls<ThreadGroup>(groupCount)
                        rootGroup.enumerate(groups)
                        var subgroup: ThreadGroup? = null
                        for (i in 0 until groupCount) {
                            val candidate = groups[i]!!
                            if (DYNAMITE_THREAD_GROUP_NAME == candidate.name) {
                                subgroup = candidate
                                break
                            }
                        }
                        // Reuses an existing group with the expected name, or creates one as a
                        // child of the root group.
                        val group = subgroup ?: ThreadGroup(rootGroup, DYNAMITE_THREAD_GROUP_NAME)
                        val threadCount = group.activeCount()
                        val threads = arrayOfNulls<Thread>(threadCount)
                        group.enumerate(threads)
                        for (i in 0 until threadCount) {
                            val candidate = threads[i]!!
                            if (DYNAMITE_THREAD_NAME == candidate.name) {
                                thread = candidate
                                break
                            }
                        }
                        // No thread with the expected name is running, so a new one is created
                        // with no context class loader and started; the loader read below is
                        // whatever that thread holds at that moment.
                        if (thread == null) {
                            val created = DynamiteLoaderThread(group, DYNAMITE_THREAD_NAME)
                            thread = created
                            created.contextClassLoader = null
                            created.start()
                        }
                    } catch (exception: SecurityException) {
                        Log.w(
                            DYNAMITE_LOG_TAG,
                            "Failed to enumerate thread/threadgroup " + exception.message,
                        )
                    }
                }
            }
            // Stored even when null, so a later call starts the search again.
            dynamiteLoaderThread = thread
        }
        if (thread != null) {
            // The context class loader is read while holding the loader thread's own monitor.
            synchronized(thread!!) {
                try {
                    loader = dynamiteLoaderThread!!.contextClassLoader
                } catch (exception: SecurityException) {
                    Log.w(
                        DYNAMITE_LOG_TAG,
                        "Failed to get thread context classloader " + exception.message,
                    )
                }
            }
        }
        cachedClassLoader = loader
    }
    cachedClassLoader
}

/**
 * Subclasses implement the five abstract members; the companion holds the shared helpers, and the
 * top-level extension functions in this file attach further helpers to that companion.
 */
abstract class AppUtils {

    abstract fun onBillingPairChanged(first: C1, second: C1)

    abstract fun onThreadBound(node: C1, thread: Thread)

    abstract fun compareAndSetLinks(future: D1_2, expected: S0_2, update: S0_2): Boolean

    abstract fun compareAndSetValue(future: D1_2, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetNodes(future: D1_2, expected: C1, update: C1): Boolean

    /**
     * Casts both listeners to ConnectionListener before delegating, so an argument that does not
     * implement that interface fails with ClassCastException before buildClient runs.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        clientSettings: ClientSettings,
        apiOptions: Any?,
        listener: ConnectionCallbacks,
        failureListener: ConnectionFailedListener,
    ): Client {
        return buildClient(
            context, looper, clientSettings, apiOptions,
            listener as ConnectionListener, failureListener as ConnectionListener
        )
    }

    /**
     * The default throws UnsupportedOperationException, so createClient only yields a Client in a
     * subclass that overrides buildClient or createClient itself.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: ClientSettings,
        apiOptions: Any?,
        connectionListener: ConnectionListener,
        failureListener: ConnectionListener,
    ): Client {
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    companion object {

        /**
         * Class loader found by getDynamiteClassLoader; null until a lookup returns a non-null
         * loader.
         */
        @JvmField
        var cachedClassLoader: ClassLoader? = null

        /**
         * Loader thread located or started by getDynamiteClassLoader, kept so later lookups skip
         * the thread-group search.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        /**
         * Bundle key shared by saveStateKeeperState and restoreStateKeeperState.
         */
        const val KEY_STATE_KEEPER_STATE = "STATE_KEEPER_STATE"

        /**
         * Log tag plus the group and thread names that getDynamiteClassLoader matches with equals.
         */
        internal const val DYNAMITE_LOG_TAG = "DynamiteLoaderV2CL"
        internal const val DYNAMITE_THREAD_GROUP_NAME = "dynamiteLoader"
        internal const val DYNAMITE_THREAD_NAME = "GmsDynamite"

        /**
         * Sentinel compared by equality: readPcrTimestamp returns it for packets without a usable
         * clock, and emitCues treats a start time equal to it as no start time.
         */
        private const val TIME_UNSET = -9223372036854775807L

        // Resolves a color state list, caching inflated results per resources/theme pair.
        fun getColorStateList(context: Context, resId: Int): ColorStateList? {
            // A cache hit needs the stored entry's configuration to equal the current one and its
            // theme hash to match theme.hashCode(), or to be 0 when there is no theme; a
            // mismatching entry is removed so later calls do not test it again. On a miss the
            // resource is resolved, XML color lists are inflated and cached, and everything else
            // is resolved by the framework without caching.
            val resources = context.resources
            val theme = context.theme
            val key = ColorStateListKey(resources, theme)
            var colorStateList: ColorStateList? = null
            var result: ColorStateList? = null
            synchronized(ColorStateListCache.lock) {
                val entries = ColorStateListCache.cache[key]
                if (entries != null && entries.size() > 0) {
                    val entry = entries.get(resId)
                    if (entry != null) {
                        if (entry.configuration == resources.configuration &&
                            (theme == null && entry.themeHash == 0 ||
                                theme != null && entry.themeHash == theme.hashCode())
                        ) {
                            result = entry.value
                        } else {
                            entries.remove(resId)
                        }
                    }
                }
            }
            // Reached on a plain miss or after a stale entry was dropped.
            if (result == null) {
                // The holder's TypedValue is created on first use and reused by later calls
                // instead of allocating one per lookup.
                val holder = ColorStateListCache.typedValues
                var value = holder.get()
                if (value == null) {
                    value = TypedValue()
                    holder.set(value)
                }
                // resolveRefs is true, so chained references are followed to the final value
                // before its type is checked.
                resources.getValue(resId, value, true)
                val type = value.type
                // A type inside the color-int range means the id names a single color; anything
                // else is treated as a color state list file and parsed as XML.
                if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                    val xml = resources.getXml(resId)
                    try {
                        colorStateList = ColorStateListInflater.createFromXml(resources, xml, theme)
                    } catch (exception: Exception) {
                        Log.w(
                            "ResourcesCompat",
                            "Failed to inflate ColorStateList, leaving it to the framework",
                            exception,
                        )
                    }
                }
                if (colorStateList != null) {
                    // The cache map is read again under the lock because another caller may have
                    // created the SparseArray for this key since the first lookup.
                    synchronized(ColorStateListCache.lock) {
                        val cache = ColorStateListCache.cache
                        var entries = cache[key]
                        if (entries == null) {
                            entries = SparseArray()
                            cache[key] = entries
                        }
                        // The entry records the configuration of the resources in the key and the
                        // theme, which the hit test above compares on later calls.
                        entries.append(
                            resId,
                            ColorStateListEntry(colorStateList, key.resources.configuration, theme),
                        )
                        result = colorStateList
                    }
                } else {
                    // Plain color values and failed inflations reach the framework on every call
                    // and are never cached.
                    result = resources.getColorStateList(resId, theme)
                }
            }
            return result
        }

        fun loadDrawableCompat(context: Context, resId: Int): Drawable? {
            return Q0_2.b().c(context, resId)
        }

        /**
         * Runs inside its own replace group and returns the primary text color paired with chip
         * colors built from a fixed color literal and the surface color passed twice.
         */
        fun outlinedColors(composer: Composer): ColorPair {
            val impl = composer as SlotComposer
            impl.startReplaceGroup(-1290850292)
            val pair = ColorPair(
                ThemeKit.colors(impl).primaryText,
                UiKit.chipColors(
                    GraphicsKit.color(4292270819L),
                    ThemeKit.colors(impl).surface,
                    ThemeKit.colors(impl).surface,
                    impl,
                ),
            )
            impl.end(false)
            return pair
        }

        /**
         * Same double-checked lazy creation as getMainHandlerInstance, guarded by the
         * BackgroundExecutor class lock.
         */
        fun getBackgroundExecutor(): BackgroundExecutor {
            BackgroundExecutor.instance?.let { return it }
            synchronized(BackgroundExecutor::class.java) {
                if (BackgroundExecutor.instance == null) {
                    BackgroundExecutor.instance = BackgroundExecutor()
                }
            }
            return BackgroundExecutor.instance!!
        }

        /**
         * Uses the identity hash, so two equal but distinct modifiers give different values and
         * any hashCode override is ignored.
         */
        @Suppress("EXPOSED_PARAMETER_TYPE")
        fun identityHashOf(modifier: MinimumInteractiveModifier): Int = System.identityHashCode(modifier)

        /**
         * Lazy singleton with the same double-checked pattern, guarded by the IoExecutor class
         * lock.
         */
        fun getIoExecutor(): IoExecutor {
            IoExecutor.instance?.let { return it }
            synchronized(IoExecutor::class.java) {
                if (IoExecutor.instance == null) {
                    IoExecutor.instance = IoExecutor()
                }
            }
            return IoExecutor.instance!!
        }

        /**
         * Waits for the tasks one after another in list order; the call returns only after the
         * last join returns, and an empty list returns at once.
         */
        suspend fun joinAll(tasks: List<Task>) {
            for (task in tasks) {
                task.join()
            }
        }

        /**
         * Array counterpart of joinAll with the same sequential order.
         */
        suspend fun joinEach(tasks: Array<Task>) {
            for (task in tasks) {
                task.join()
            }
        }

        /**
         * Forwards the call and returns whatever insets the listener produces.
         */
        fun dispatchApplyWindowInsets(
            onApplyWindowInsetsListener: View.OnApplyWindowInsetsListener,
            view: P_2,
            insets: WindowInsets,
        ): WindowInsets {
            return onApplyWindowInsetsListener.onApplyWindowInsets(view, insets)
        }

        /**
         * A segment runs from event segmentIndex to the next event and carries the cues active at
         * its start; an empty cue list emits nothing. Example: event times 0, 1000 and 2500 with
         * cues active at 1000 give, for index 1, a CuesWithTiming starting at 1000 and lasting
         * 1500.
         */
        fun emitSegment(
            timeline: CueTimeline,
            segmentIndex: Int,
            emit: CueSink,
        ) {
            val start = timeline.eventTime(segmentIndex)
            val description = timeline.cuesAt(start)
            if (description.isEmpty()) {
                return
            }
            val durationIndex = segmentIndex + 1
            // Cues active at the last event have no following event to end them, and this is
            // reported as IllegalStateException.
            if (durationIndex == timeline.eventCount()) {
                throw IllegalStateException()
            }
            val durationUs = timeline.eventTime(durationIndex) - timeline.eventTime(segmentIndex)
            // Two events at the same time give zero duration, and such a segment is dropped rather
            // than emitted.
            if (durationUs > 0) {
                emit.accept(CuesWithTiming(start, durationUs, description))
            }
        }

        // Reads the PCR of a transport stream packet, or TIME_UNSET when the packet carries none.
        fun readPcrTimestamp(data: ByteReader, position: Int, pcrPid: Int): Long {
            // Bytes are read from position in this order: four header bytes, the adaptation field
            // length, the adaptation flags, then six clock bytes. With fewer than five bytes left
            // the packet cannot hold a header plus the field length, so nothing is read.
            data.setPosition(position)
            if (data.bytesLeft() < 5) {
                return TIME_UNSET
            }
            val header = data.readInt()
            // 0x800000 is the transport error indicator; a packet marked in error is not used as a
            // clock source.
            if ((0x800000 and header) != 0) {
                return TIME_UNSET
            }
            // The 13-bit packet identifier sits in bits 8 to 20 of the header, and packets for any
            // other PID are ignored. Example: header 0x47010030 gives PID 0x100.
            if (((0x1fff00 and header) shr 8) != pcrPid) {
                return TIME_UNSET
            }
            // 0x20 marks an adaptation field, which must be at least seven bytes long and whose
            // flags byte must have 0x10, the PCR flag, set. Short-circuit evaluation means the
            // reader only advances as far as the checks get.
            if ((header and 0x20) != 0 && data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7 &&
                (data.readUnsignedByte() and 0x10) == 16
            ) {
                val pcrBytes = ByteArray(6)
                data.readBytes(pcrBytes, 0, 6)
                // Only the 33-bit clock base is assembled: four full bytes shifted into bits 1 to
                // 32 plus the top bit of the fifth byte; the rest of the six bytes is dropped.
                // Example: bytes 00 00 00 01 80 give (1 shl 1) or 1 = 3.
                return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
                    ((pcrBytes[1].toLong() and 0xffL) shl 17) or
                    ((pcrBytes[2].toLong() and 0xffL) shl 9) or
                    ((pcrBytes[3].toLong() and 0xffL) shl 1) or
                    ((pcrBytes[4].toLong() and 0xffL) shr 7)
            }
            return TIME_UNSET
        }

        /**
         * Builds the chain modifier, then the fixed wrapped modifier, then a size-driven layout
         * modifier when size is given; with a null size the last link is plain Modifier. The
         * ResizeMeasureBlock is remembered and rebuilt only when the packed size, the screen
         * density or the scale counts as changed.
         */
        fun resizeWithContentScale(modifier: Modifier, size: PackedSize?, composer: Composer, changed: Int): Modifier {
            val scale = Scales.fit
            val impl = composer as SlotComposer
            impl.startReplaceGroup(-363477779)
            val density = impl.consume(DensityLocals.density) as ScreenDensity
            val base: Modifier = Modifier
            val filled = d_2.c(base, 1.0f)
            var sizing: Modifier? = null
            val wrapped = d_2.s(filled, null, 3)
            if (size != null) {
                impl.startReplaceGroup(-1859173560)
                // The field under 0x1c00 is used for density: a value of 2048 forces a rebuild,
                // and other values fall back to comparing density with the slot table.
                val densityChanged = ((changed and 0x1c00) xor 0xc00) > 2048 && impl.changed(density) ||
                    (changed and 0xc00) == 2048
                val packed = size.packed
                // The packed size is always compared as a Long; the scale follows the density rule
                // with the field under 0x70, where 32 forces a rebuild.
                val invalid = impl.changedLong(packed) or densityChanged or
                    (((changed and 0x70) xor 0x30) > 32 && impl.changed(scale) || (changed and 0x30) == 32)
                var remembered = impl.rememberedValue()
                // Composer.Empty means nothing is remembered at this slot yet, so a block is
                // created even when nothing changed.
                if (invalid || remembered === Composer.Empty) {
                    remembered = ResizeMeasureBlock(packed, density)
                    impl.updateRememberedValue(remembered)
                }
                val measure = remembered as Function3<*, *, *, *>
                impl.end(false)
                sizing = androidx.compose.ui.layout.a_2.b(base, measure)
            }
            val result = modifier.then(wrapped.then(sizing ?: base))
            impl.end(false)
            return result
        }

        // Emits the cues active at the requested start time first, then the remaining segments.
        fun emitCues(timeline: CueTimeline, options: OutputOptions, sink: CueSink) {
            // With no start time every segment is emitted from the first event. Otherwise
            // startIndex comes from nextEventIndex, with -1 meaning eventCount, and it steps back
            // one when the event just before it falls exactly on the start time, so a segment
            // beginning at the start is emitted in full.
            val startTimeUs = options.startTimeUs
            var index = 0
            var startIndex: Int
            if (startTimeUs == TIME_UNSET) {
                startIndex = 0
            } else {
                startIndex = timeline.nextEventIndex(startTimeUs)
                if (startIndex == -1) {
                    startIndex = timeline.eventCount()
                }
                if (startIndex > 0 && timeline.eventTime(startIndex - 1) == startTimeUs) {
                    startIndex--
                }
            }
            var startedInsideCue = false
            // When the start falls inside a segment that has cues, only its remainder, from the
            // start to the next event, is emitted first. Example: cues from 0 to 1000, start 400
            // and startIndex 1 emit a cue at 400 lasting 600.
            if (startTimeUs != TIME_UNSET && startIndex < timeline.eventCount()) {
                val cues = timeline.cuesAt(startTimeUs)
                val nextEventTime = timeline.eventTime(startIndex)
                if (cues.isNotEmpty()) {
                    val requestedStart = options.startTimeUs
                    if (requestedStart < nextEventTime) {
                        sink.accept(CuesWithTiming(requestedStart, nextEventTime - requestedStart, cues))
                        startedInsideCue = true
                    }
                }
            }
            // Then every segment from startIndex to the last event, in order.
            var segment = startIndex
            while (segment < timeline.eventCount()) {
                emitSegment(timeline, segment, sink)
                segment++
            }
            // outputAllCues adds the segments before the start afterwards, so the output is not in
            // time order. If the first emission was a clipped remainder, startIndex steps back so
            // the loop stops before that segment, and its head, from the segment's event time up
            // to the start, comes last. Example: event 0 and start 400 give a final cue at 0
            // lasting 400.
            if (options.outputAllCues) {
                if (startedInsideCue) {
                    startIndex--
                }
                while (index < startIndex) {
                    emitSegment(timeline, index, sink)
                    index++
                }
                if (startedInsideCue) {
                    val cues = timeline.cuesAt(startTimeUs)
                    val eventTime = timeline.eventTime(startIndex)
                    val duration = startTimeUs - timeline.eventTime(startIndex)
                    sink.accept(CuesWithTiming(eventTime, duration, cues))
                }
            }
        }

        /**
         * Shows a bottom sheet listing the years 2024 down to 1900, 125 entries, with a remembered
         * selection that starts at 2000, so the list opens at index 24. YearListContent receives
         * the list state, the years, both callbacks and the selection state.
         */
        fun yearPickerSheet(
            onDismiss: () -> Unit,
            onYearSelected: (Int) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(-2078605593)
            // Each argument owns a three-bit field in changed: bits 1-3 for onDismiss, 4-6 for
            // onYearSelected, 7-9 for modifier. A zero field means unknown, so the lambda instance
            // is compared and 4 marks it changed, 2 unchanged; the modifier field is set to 0x180
            // without any comparison.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (impl.changedInstance(onDismiss)) 4 else 2)
            } else {
                changed
            }
            dirty = (if ((changed and 0x30) == 0) dirty or (if (impl.changedInstance(onYearSelected)) 32 else 16) else dirty) or 0x180
            val resolvedModifier: Modifier
            // 0x93 picks the force bit and the low bit of each field; 146 means not forced with
            // all three fields unchanged, and only then, if the composer allows skipping, is the
            // body skipped. Example: changed 0 with both lambdas unchanged gives dirty 2 or 16 or
            // 0x180 = 402, and 402 and 0x93 = 146.
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val base: Modifier = Modifier
                impl.startReplaceGroup(1849434622)
                var remembered = impl.rememberedValue()
                // The selection state is created once at this slot, and later recompositions reuse
                // the same instance, so a chosen year survives them.
                if (remembered === Composer.Empty) {
                    remembered = MutableIntStateImpl(2000)
                    impl.updateRememberedValue(remembered)
                }
                val selectedYear = remembered as IntState
                impl.end(false)
                val years = (2024 downTo 1900).toList()
                val selectedIndex = years.indexOf((selectedYear as MutableIntStateImpl).intValue())
                // A year missing from the list falls back to index 0.
                val listState = ListStates.rememberListState(if (selectedIndex < 0) 0 else selectedIndex, -160, impl, 48, 0)
                val sheetState = Sheets.rememberSheetState(6, 2, impl, true)
                val shape = (impl.consume(ShapeLocals.shapes) as ShapeSet).sheetShape
                // Brand colors come from the composition local when one is provided; otherwise the
                // factory builds them from the screen context or, without one, PanelKit's default
                // context.
                var brandColors = impl.consume(BrandLocals.colors) as BrandColors?
                if (brandColors == null) {
                    val factory = impl.consume(BrandLocals.colorFactory) as BrandColorFactory
                    val screenContext = impl.consume(ScreenLocals.context) as ScreenContext?
                    brandColors = factory.create(screenContext ?: PanelKit.defaultContext(impl), impl)
                }
                // The first flag argument keeps onDismiss's field in bits 1-3 and moves the
                // modifier field from bits 7-9 into bits 4-6, matching base as the sheet's second
                // argument.
                Sheets.bottomSheet(
                    onDismiss, base, sheetState, 0.0f, false, shape, brandColors.sheetBackground, 0L, 0.0f, 0L,
                    null, null, null,
                    ComposableLambdas.rememberLambda(
                        -1114105655,
                        YearListContent(listState, years, onYearSelected, onDismiss, selectedYear, 0),
                        impl,
                    ),
                    impl,
                    (dirty and 0xe) or ((dirty shr 3) and 0x70), 3072, 8088,
                )
                resolvedModifier = base
            }
            // A non-null scope means this group can be recomposed on its own; the restart block
            // calls this function again with the same callbacks, the modifier used here and the
            // original changed.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = YearPickerRestart(onDismiss, onYearSelected, resolvedModifier, changed, 0)
            }
        }

        /**
         * Shows messageBlock with fixed title and message string resources and plain Modifier.
         * changed or 6 marks the modifier field as static, so the body is skipped unless the call
         * is forced or the composer cannot skip.
         */
        fun defaultMessage(modifier: Modifier, composer: Composer, changed: Int) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(293470827)
            var resolvedModifier = modifier
            val dirty = changed or 6
            if ((dirty and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                resolvedModifier = Modifier
                // (dirty shl 6) and 0x380 moves this function's modifier field from bits 1-3 to
                // bits 7-9, where messageBlock keeps its modifier.
                messageBlock(2131820750, 2131820749, (dirty shl 6) and 0x380, impl, resolvedModifier, false)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NoticeRestart(resolvedModifier, changed, 0)
            }
        }

        /**
         * Lays out a centred column filling the width with screen padding: the title in the body
         * style and primary text color, a small gap, then the message in the secondary text color.
         * titleRes, messageRes and modifier own the fields at bits 1-3, 4-6 and 7-9, while flag's
         * field is forced to 0xc00 and never compared.
         */
        fun messageBlock(
            titleRes: Int,
            messageRes: Int,
            changed: Int,
            composer: Composer,
            modifier: Modifier,
            flag: Boolean,
        ) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(1347084156)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changedInt(titleRes)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInt(messageRes)) 32 else 16)
            }
            var resolvedFlag = flag
            val withModifier = if ((changed and 0x180) == 0) dirty or (if (impl.changed(modifier)) 256 else 128) else dirty
            // 0x493 and 1170 extend the skip test to four fields: not forced and every one of them
            // unchanged.
            if (((withModifier or 0xc00) and 0x493) == 1170 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val padded = Spacing.screenPadding(d_2.d(modifier, 1.0f))
                val policy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.centerHorizontally, impl, 48)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = SharedKit.materializeModifier(impl, padded)
                val factory = NodeSetters.constructor
                // A new layout node is created on first insertion and the existing one reused
                // afterwards; measure policy, locals and modifier are then written through
                // Updaters.set, and the key hash only when inserting or when it differs from the
                // remembered value.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.set(impl, policy, NodeSetters.setMeasurePolicy)
                Updaters.set(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, impl, keyHash, setKeyHash)
                }
                Updaters.set(impl, materialized, NodeSetters.setModifier)
                val title = StringResources.get(impl, titleRes)
                val titleStyle = ThemeKit.typography(impl).bodyStyle
                Texts.text(
                    title, null, ThemeKit.colors(impl).primaryText, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, titleStyle, impl, 0, 0, 130042,
                )
                Spacing.smallGap(impl, 0)
                Texts.text(
                    StringResources.get(impl, messageRes), null, ThemeKit.colors(impl).secondaryText, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 261114,
                )
                impl.end(true)
                // After a full composition the restart block records false for flag; when the body
                // was skipped it keeps the flag passed in.
                resolvedFlag = false
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MessageRestart(titleRes, messageRes, changed, modifier, resolvedFlag)
            }
        }

        /**
         * Zero and negative spans go to Preconditions.fail with the message; a positive span is
         * widened to Long, so 3 becomes 3L.
         */
        fun validatedSpan(span: Int): Long {
            if (span <= 0) {
                Preconditions.fail("The span value should be higher than 0")
            }
            return span.toLong()
        }

        /**
         * Renders the editor toolbar for the first item of the component's state, passing isRemote
         * plus close, save and share actions bound to the component's matching handlers. Each
         * action is a remembered method reference rebuilt only when the component counts as
         * changed, so recompositions keep handing the toolbar the same lambda instances.
         */
        @Suppress("UNCHECKED_CAST")
        fun imageEditorActions(
            scope: ScreenScope,
            component: ImageEditorComponent,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(65995269)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of the component field selects the comparison: when clear the component
                // is compared by changed, when set by instance; the outcome sets 32 or 16.
                val componentChanged = if ((changed and 0x40) == 0) impl.changed(component) else impl.changedInstance(component)
                dirty = dirty or (if (componentChanged) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (impl.changed(modifier)) 256 else 128) else dirty
            if ((dirtyAll and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // The value from the state flow is cast to ItemList, and the item from
                // SharedKit.firstOrNull is cast to ImageItem; a null item or a missing source
                // leaves uri null and isRemote false.
                val item = SharedKit.firstOrNull(H1_2.B(component.stateFlow, impl, 0).value as ItemList) as ImageItem?
                val uri = item?.source?.uri
                // Only non-local images can be saved from here.
                val isRemote = uri != null && !uri.startsWith("content://", false)
                // componentBits of 32 means the caller reported the component as changed, which
                // rebuilds all three references below; otherwise they are rebuilt only when bit
                // 0x40 is set and the instance differs.
                val componentBits = dirtyAll and 0x70

                impl.startReplaceGroup(5004770)
                val closeInvalid = componentBits == 32 || ((dirtyAll and 0x40) != 0 && impl.changedInstance(component))
                var rememberedClose = impl.rememberedValue()
                if (closeInvalid || rememberedClose === Composer.Empty) {
                    val reference = component::onCloseCtaActivated
                    impl.updateRememberedValue(reference)
                    rememberedClose = reference
                }
                impl.end(false)
                val onClose = rememberedClose as () -> Unit

                impl.startReplaceGroup(5004770)
                val saveInvalid = componentBits == 32 || ((dirtyAll and 0x40) != 0 && impl.changedInstance(component))
                var rememberedSave = impl.rememberedValue()
                if (saveInvalid || rememberedSave === Composer.Empty) {
                    val reference = component::onSaveCtaActivated
                    impl.updateRememberedValue(reference)
                    rememberedSave = reference
                }
                impl.end(false)
                val onSave = rememberedSave as () -> Unit

                impl.startReplaceGroup(5004770)
                val shareInvalid = componentBits == 32 || ((dirtyAll and 0x40) != 0 && impl.changedInstance(component))
                var rememberedShare = impl.rememberedValue()
                if (shareInvalid || rememberedShare === Composer.Empty) {
                    val reference = component::onShareCtaActivated
                    impl.updateRememberedValue(reference)
                    rememberedShare = reference
                }
                impl.end(false)
                val onShare = rememberedShare as () -> Unit

                // (dirtyAll shl 6) and 0xe000 moves the modifier field from bits 7-9 to bits
                // 13-15, the slot of modifier as the toolbar's fifth argument, and 0x30000 marks
                // the content lambda's field as static.
                EditorToolbar.render(
                    isRemote, onClose, onSave, onShare, modifier,
                    ComposableLambdas.rememberLambda(-114161278, SlotContent(2, component, impl), impl),
                    impl,
                    (0xe000 and (dirtyAll shl 6)) or 0x30000,
                )
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = EditorRestart(scope, component, modifier, changed, 6)
            }
        }

        /**
         * Builds an EffectMessageHandler from the effect flow, three string resources and the
         * snackbar host, and hands it to Updaters.launchEffect keyed on Unit. The handler is
         * rebuilt when the flow instance, any of the strings or the host changes, so updated text
         * reaches a new handler.
         */
        fun showEffectMessages(effects: EffectFlow, composer: Composer, changed: Int) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(1010557152)
            val dirty = if ((changed and 6) == 0) (if (impl.changedInstance(effects)) 4 else 2) or changed else changed
            // (dirty and 3) == 2 means not forced and effects unchanged, the only case in which
            // the body may be skipped.
            if ((dirty and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val snackbarHost = impl.consume(SnackbarLocals.host) as SnackbarHost
                val firstMessage = StringResources.get(impl, 2131820642)
                val secondMessage = StringResources.get(impl, 2131820644)
                val thirdMessage = StringResources.get(impl, 2131820650)
                impl.startReplaceGroup(-1224400529)
                val invalid = impl.changedInstance(effects) or impl.changed(firstMessage) or
                    impl.changed(secondMessage) or impl.changed(thirdMessage) or impl.changed(snackbarHost)
                var remembered = impl.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    val handler = EffectMessageHandler(effects, firstMessage, secondMessage, thirdMessage, snackbarHost, null)
                    impl.updateRememberedValue(handler)
                    remembered = handler
                }
                val block = remembered as Function2<*, *, *>
                impl.end(false)
                Updaters.launchEffect(impl, Unit, block)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = EffectsRestart(effects, changed, 21)
            }
        }

        /**
         * Draws a full-width line of the given thickness through a remembered DividerDrawCallback.
         * Bits of defaults choose default arguments: 1 for modifier, 2 for thickness, 4 for color,
         * and a defaulted argument is replaced by Modifier, DividerDefaults.thickness or the
         * divider token color. Example: defaults 4 keeps the given modifier and thickness but
         * replaces the given color.
         */
        fun horizontalDivider(
            thickness: Float,
            changed: Int,
            defaults: Int,
            color: Long,
            composer: Composer,
            modifier: Modifier,
        ) {
            var thicknessValue = thickness
            var colorValue = color
            val impl = composer as SlotComposer
            impl.startRestartGroup(75144485)
            val modifierDefault = defaults and 1
            var dirty: Int
            var resolvedModifier: Modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
                resolvedModifier = modifier
            } else if ((changed and 6) == 0) {
                resolvedModifier = modifier
                dirty = (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                resolvedModifier = modifier
                dirty = changed
            }
            val thicknessDefault = defaults and 2
            if (thicknessDefault != 0) {
                // A defaulted thickness is marked static with 0x30 instead of being compared.
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedFloat(thicknessValue)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // With bit 4 of defaults set the color is not compared, and its field is marked
                // 128.
                dirty = dirty or (if ((defaults and 4) == 0 && impl.changedLong(colorValue)) 256 else 128)
            }
            // shouldExecute receives the force bit and whether any of the three fields reports a
            // change.
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                impl.startDefaults()
                // When forced with defaults still valid, the default calculations are skipped; a
                // defaulted color still has its field cleared.
                if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = Modifier
                    }
                    if (thicknessDefault != 0) {
                        thicknessValue = DividerDefaults.thickness
                    }
                    if ((defaults and 4) != 0) {
                        val defaultThickness = DividerDefaults.thickness
                        colorValue = ColorRoles.value(DividerTokens.color, impl)
                        dirty = dirty and 0x380.inv()
                    }
                }
                impl.endDefaults()
                val sized = d_2.e(d_2.d(resolvedModifier, 1.0f), thicknessValue)
                // The callback is rebuilt when the thickness field reads 32, or when the color
                // field reads 256, or when that field is uncertain and the color differs from the
                // slot table.
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                    (if (((dirty and 0x380) xor 0x180) > 256 && impl.changedLong(colorValue) || (dirty and 0x180) == 256) 1 else 0)
                var remembered = impl.rememberedValue()
                if (invalid != 0 || remembered === Composer.Empty) {
                    remembered = DividerDrawCallback(thicknessValue, 1, colorValue)
                    impl.updateRememberedValue(remembered)
                }
                UiKit.drawCanvas(0, impl, sized, remembered as Function1<*, *>)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart block receives the resolved modifier, thickness and color together
                // with the original changed and defaults.
                scope.updateBlock = HorizontalDividerRestart(resolvedModifier, thicknessValue, colorValue, changed, defaults)
            }
        }

        /**
         * Reports its size to a SizeTracker and places one of three bodies in a top-start box,
         * chosen by variant ordinal: 0 an upgrade offer, 1 plan details, 2 the placeholder screen;
         * any other ordinal throws through Branches.unexpected. The seven arguments own the
         * three-bit fields starting at bits 1, 4, 7, 10, 13, 16 and 19 of changed, in parameter
         * order from scope to modifier.
         */
        @JvmStatic
        @JvmName("showUpgradeContent")
        fun upsellContent(
            scope: ScreenScope,
            variant: UpsellVariant,
            content: UpsellContent?,
            state: UpsellState?,
            paddingValues: Insets,
            onUpgradeClicked: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(-1045296283)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInt(variant.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedInstance(content)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(state)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changed(paddingValues)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (impl.changedInstance(onUpgradeClicked)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (impl.changed(modifier)) 1048576 else 524288)
            }
            // 0x92493 and 599186 test, as in the other composables, for no force bit and all seven
            // fields unchanged.
            if ((0x92493 and dirty) == 599186 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startReplaceGroup(1529492703)
                impl.startReplaceGroup(872580583)
                // Previews use a stand-in tracker instead of the injected one.
                val tracker: SizeTracker = if (impl.consume(InspectionLocals.inspectionMode) as Boolean) {
                    PreviewTrackers.sizeTracker
                } else {
                    (Injection.appGraph(impl) as AppGraph).sizeTrackerProvider.get() as SizeTracker
                }
                impl.end(false)
                impl.startReplaceGroup(5004770)
                // The SizeReporter is rebuilt only when the tracker instance changes, so switching
                // between the preview tracker and the injected one replaces it.
                val trackerChanged = impl.changedInstance(tracker)
                var remembered = impl.rememberedValue()
                if (trackerChanged || remembered === Composer.Empty) {
                    remembered = SizeReporter(tracker, 0)
                    impl.updateRememberedValue(remembered)
                }
                val onSizeChanged = remembered as Function1<*, *>
                impl.end(false)
                val reported = androidx.compose.ui.layout.b_2.c(modifier, onSizeChanged, 7)
                impl.end(false)
                val policy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = SharedKit.materializeModifier(impl, reported)
                val factory = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.set(impl, policy, NodeSetters.setMeasurePolicy)
                Updaters.set(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, impl, keyHash, setKeyHash)
                }
                Updaters.set(impl, materialized, NodeSetters.setModifier)
                when (variant.ordinal) {
                    0 -> {
                        impl.startReplaceGroup(1707752866)
                        val filled = d_2.c(Modifier, 1.0f)
                        // dirty shr 12 moves the paddingValues field to bits 1-3 and the
                        // onUpgradeClicked field to bits 4-6, their positions in upgradeOffer, and
                        // 0x180 marks the filled modifier static.
                        val shifted = dirty shr 12
                        OfferCards.upgradeOffer(
                            paddingValues, onUpgradeClicked, filled, impl,
                            (shifted and 0x70) or ((shifted and 0xe) or 0x180),
                        )
                        impl.end(false)
                    }
                    1 -> {
                        impl.startReplaceGroup(1708018939)
                        // Flags are realigned to planDetails' parameter order: scope stays in bits
                        // 1-3, content moves from 7-9 to 4-6, paddingValues from 13-15 to 7-9,
                        // state stays in 10-12, and 0x6000 marks the new modifier static.
                        PanelKit.planDetails(
                            scope, content, paddingValues, state, d_2.c(Modifier, 1.0f), impl,
                            (dirty and 0xe) or 0x6000 or ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x380) or (dirty and 0x1c00),
                        )
                        impl.end(false)
                    }
                    2 -> {
                        impl.startReplaceGroup(1708314028)
                        placeholderScreen(null, impl, 0)
                        impl.end(false)
                    }
                    else -> throw Branches.unexpected(2133297490, impl, false)
                }
                impl.end(true)
            }
            val restartScope = impl.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = UpsellRestart(scope, variant, content, state, paddingValues, onUpgradeClicked, modifier, changed)
            }
        }

        /**
         * Shows the placeholder content inside BrandSurface with plain Modifier. changed or 6
         * marks the modifier field static, so the body is skipped unless the call is forced or the
         * composer cannot skip.
         */
        fun placeholderScreen(modifier: Modifier?, composer: Composer, changed: Int) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(152391445)
            var resolvedModifier = modifier
            if (((changed or 6) and 3) == 2 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                resolvedModifier = Modifier
                BrandSurface.content(
                    ComposableLambdas.rememberLambda(1123249741, PlaceholderContent(15, resolvedModifier), impl),
                    impl,
                    6,
                )
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = NoticeRestart(resolvedModifier, changed, 6)
            }
        }

        /**
         * Wraps content in a layout node built from EmptyLayout.policy, remembered once at this
         * slot, and the given modifier, then calls content inside that node. modifier owns bits
         * 1-3 of changed and content bits 4-6.
         */
        fun contentBox(modifier: Modifier, content: ComposableBlock, composer: Composer, changed: Int) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(-1854833411)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(content)) 32 else 16)
            }
            if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var remembered = impl.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = EmptyLayout.policy
                    impl.updateRememberedValue(remembered)
                }
                val policy = remembered as LayoutPolicy
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals = impl.currentLocals()
                val materialized = SharedKit.materializeModifier(impl, modifier)
                val factory = NodeSetters.constructor
                // childFlags ends up carrying the content field in bits 7-9, and the shift passed
                // to content brings it back to bits 1-3. Example: content reported changed (32)
                // gives (32 shr 3) and 0xe = 4, shifted to 256, so childFlags is 262 and content
                // receives 4.
                val childFlags = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                Updaters.set(impl, policy, NodeSetters.setMeasurePolicy)
                Updaters.set(impl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, impl, keyHash, setKeyHash)
                }
                Updaters.set(impl, materialized, NodeSetters.setModifier)
                content.invoke(impl, (childFlags shr 6) and 0xe)
                impl.end(true)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = WrapperRestart(modifier, content, changed, 3)
            }
        }

        /**
         * Vertical counterpart of horizontalDivider without defaults: modifier, thickness and
         * color own bits 1-3, 4-6 and 7-9, and the remembered DividerDrawCallback is rebuilt under
         * the same thickness and color rules.
         */
        fun verticalDivider(thickness: Float, changed: Int, color: Long, composer: Composer, modifier: Modifier) {
            val impl = composer as SlotComposer
            impl.startRestartGroup(-1534852205)
            var dirty = if ((changed and 6) == 0) {
                (if (impl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedFloat(thickness)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changedLong(color)) 256 else 128)
            }
            val one = 1
            if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                impl.startDefaults()
                // A forced call with valid defaults only skips the empty defaults group; drawing
                // continues below.
                if ((changed and 1) != 0 && !impl.getDefaultsInvalid()) {
                    impl.skipToGroupEnd()
                }
                impl.endDefaults()
                val sized = d_2.p(modifier.then(d_2.b), thickness)
                val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or
                    (if ((((dirty and 0x380) xor 0x180) <= 256 || !impl.changedLong(color)) && (dirty and 0x180) != 256) 0 else one)
                var remembered = impl.rememberedValue()
                if (invalid != 0 || remembered === Composer.Empty) {
                    remembered = DividerDrawCallback(thickness, 2, color)
                    impl.updateRememberedValue(remembered)
                }
                UiKit.drawCanvas(0, impl, sized, remembered as Function1<*, *>)
            } else {
                impl.skipToGroupEnd()
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = VerticalDividerRestart(modifier, thickness, color, changed)
            }
        }

        /**
         * Fills a shared builder with what an input method needs: the matrix and selection range,
         * then, each behind its own flag, the insertion marker, bounds of each composing
         * character, editor bounds on API 33 and later, and visible line bounds on API 34 and
         * later. Offsets in value refer to the original text and are converted with offsetMapping
         * before any layout lookup.
         */
        fun buildCursorAnchorInfo(
            builder: CursorAnchorInfo.Builder,
            value: TextFieldState,
            offsetMapping: OffsetMapping,
            textLayoutResult: LayoutResult,
            matrix: Matrix,
            innerTextFieldBounds: Bounds,
            decorationBoxBounds: Bounds,
            includeInsertionMarker: Boolean,
            includeCharacterBounds: Boolean,
            includeEditorBounds: Boolean,
            includeLineBounds: Boolean,
        ): CursorAnchorInfo {
            // reset clears whatever an earlier call left in the builder.
            builder.reset()
            builder.setMatrix(matrix)
            // min and max order the selection, so a backwards selection still gives start <= end.
            val selectionStart = TextSpan.min(value.selection)
            builder.setSelectionRange(selectionStart, TextSpan.max(value.selection))

            // A negative selection start means there is no cursor, so no marker is set.
            if (includeInsertionMarker && selectionStart >= 0) {
                val cursorOffset = offsetMapping.originalToTransformed(selectionStart)
                val glyphBounds = textLayoutResult.cursorRect(cursorOffset)
                // The layout width is the upper 32 bits of the packed size; the marker x is
                // clamped into 0..width so a cursor past the last glyph stays on the layout.
                val layoutWidth = (textLayoutResult.size shr 32).toInt().toFloat()
                val xPos = ThemeKit.coerceIn(glyphBounds.left, 0f, layoutWidth)
                val startIn = rectContainsPoint(innerTextFieldBounds, xPos, glyphBounds.top)
                val endIn = rectContainsPoint(innerTextFieldBounds, xPos, glyphBounds.bottom)
                val isRtl = textLayoutResult.directionAt(cursorOffset) == TextDirection.Rtl

                var flags = 0
                // Visible and invisible can both be set: a cursor whose top is inside the field
                // and whose bottom is outside reports both.
                if (startIn || endIn) flags = flags or CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION
                if (!startIn || !endIn) flags =
                    flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                if (isRtl) flags =
                    flags or CursorAnchorInfo.FLAG_IS_RTL

                // The glyph bottom is passed both as the baseline and as the bottom.
                builder.setInsertionMarkerLocation(
                    xPos,
                    glyphBounds.top,
                    glyphBounds.bottom,
                    glyphBounds.bottom,
                    flags,
                )
            }

            if (includeCharacterBounds) {
                val composition = value.composition
                var composingStart =
                    if (composition != null) TextSpan.min(composition.packed) else -1
                val composingEnd =
                    if (composition != null) TextSpan.max(composition.packed) else -1

                // Only a non-empty composition is reported; with none, both ends are -1 and the
                // block is skipped.
                if (composingStart >= 0 && composingStart < composingEnd) {
                    val seq = value.annotated.text.subSequence(composingStart, composingEnd)
                    builder.setComposingText(composingStart, seq)
                    val startLine = offsetMapping.originalToTransformed(composingStart)
                    val endLine = offsetMapping.originalToTransformed(composingEnd)
                    // rawBounds holds four floats, left, top, right and bottom, per transformed
                    // character between the mapped ends, filled by one call.
                    val rawBounds = FloatArray((endLine - startLine) * 4)
                    textLayoutResult.paragraphs.fillBoundingBoxes(
                        RangePacking.pack(startLine, endLine),
                        rawBounds,
                    )
                    while (composingStart < composingEnd) {
                        val offsetInLine = offsetMapping.originalToTransformed(composingStart)
                        // Each original offset is mapped on its own and indexed relative to
                        // startLine. Example: transformed range 10..13 gives 12 floats, and
                        // transformed offset 12 reads slots 8 to 11.
                        val boundsIndex = (offsetInLine - startLine) * 4
                        val left = rawBounds[boundsIndex]
                        val top = rawBounds[boundsIndex + 1]
                        val right = rawBounds[boundsIndex + 2]
                        val bottom = rawBounds[boundsIndex + 3]
                        // The 1 produced when the character's box overlaps the field is the value
                        // of FLAG_HAS_VISIBLE_REGION. Example: with field right 100, a box from 90
                        // to 110 overlaps and its right corner lies outside, so both visible and
                        // invisible flags are set.
                        var flags = (if (innerTextFieldBounds.left < right) 1 else 0) and
                            (if (left < innerTextFieldBounds.right) 1 else 0) and
                            (if (innerTextFieldBounds.top < bottom) 1 else 0) and
                            (if (top < innerTextFieldBounds.bottom) 1 else 0)
                        if (!rectContainsPoint(innerTextFieldBounds, left, top) ||
                            !rectContainsPoint(innerTextFieldBounds, right, bottom)
                        ) {
                            flags = flags or CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION
                        }
                        val isRtlCharacter =
                            (textLayoutResult.directionAt(offsetInLine) == TextDirection.Rtl)
                        if (isRtlCharacter) flags = flags or CursorAnchorInfo.FLAG_IS_RTL
                        builder.addCharacterBounds(composingStart, left, top, right, bottom, flags)
                        composingStart++
                    }
                }
            }

            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    includeEditorBounds
            ) {
                // The decoration box bounds serve both as editor bounds and as handwriting bounds.
                builder.setEditorBoundsInfo(
                    EditorBoundsCompat.newBuilder()
                        .setEditorBounds(GraphicsKit.toRectF(decorationBoxBounds))
                        .setHandwritingBounds(GraphicsKit.toRectF(decorationBoxBounds))
                        .build(),
                )
            }

            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    includeLineBounds &&
                    !innerTextFieldBounds.isEmpty()
            ) {
                // An empty field skips line bounds; otherwise every line from the one at the
                // field's top to the one at its bottom, inclusive, is added.
                val firstVisibleLine =
                    textLayoutResult.paragraphs.lineForVertical(innerTextFieldBounds.top)
                val paragraphs = textLayoutResult.paragraphs
                val lastVisibleLine =
                    paragraphs.lineForVertical(innerTextFieldBounds.bottom)
                for (i in firstVisibleLine..lastVisibleLine) {
                    CursorAnchorCompat.addVisibleLineBounds(
                        builder,
                        textLayoutResult.lineLeft(i),
                        paragraphs.lineTop(i),
                        textLayoutResult.lineRight(i),
                        paragraphs.lineBottom(i),
                    )
                }
            }

            return builder.build()
        }

        fun clearClipboard(clipboardManager: ClipboardManager) {
            clipboardManager.clearPrimaryClip()
        }

        fun createImageReader(width: Int, height: Int, format: Int, maxImages: Int): M1_2 =

            M1_2(ImageReader.newInstance(width, height, format, maxImages))

        /**
         * Lazy singleton guarded by the DefaultExecutor class lock, like the other executor
         * getters.
         */
        fun getDefaultExecutor(): DefaultExecutor {
            DefaultExecutor.instance?.let { return it }
            synchronized(DefaultExecutor::class.java) {
                if (DefaultExecutor.instance == null) {
                    DefaultExecutor.instance = DefaultExecutor()
                }
            }
            return DefaultExecutor.instance!!
        }

        /**
         * Groups the two palette reads in a replace group and returns accent paired with
         * on-accent.
         */
        fun accentColors(composer: Composer): ColorPair {
            val impl = composer as SlotComposer
            impl.startReplaceGroup(-1686897940)
            val pair = ColorPair(ThemeKit.palette(impl).accent(), ThemeKit.palette(impl).onAccent())
            impl.end(false)
            return pair
        }

        // Measures text bounds, applying metric-affecting spans run by run.
        fun measureTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
            // The slow path runs only when some metric-affecting span starts or ends within the
            // range; starting the search at start - 1 also catches a span that begins exactly at
            // start. Plain text, and spanned text without such transitions, is measured in one
            // call.
            if (text is Spanned) {
                if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
                    val bounds = Rect()
                    val runBounds = Rect()
                    val runPaint = TextPaint()
                    var index = start
                    // Each run between span transitions is measured with a copy of paint updated
                    // by the spans covering it, and spans of zero length are left out.
                    while (index < end) {
                        val nextTransition = text.nextSpanTransition(index, end, MetricAffectingSpan::class.java)
                        val spans = text.getSpans(index, nextTransition, MetricAffectingSpan::class.java)
                        runPaint.set(paint)
                        for (span in spans) {
                            if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                                span.updateMeasureState(runPaint)
                            }
                        }
                        // From API 29 getTextBounds accepts a CharSequence; older versions need a
                        // String, so the text is converted first.
                        if (Build.VERSION.SDK_INT >= 29) {
                            runPaint.getTextBounds(text, index, nextTransition, runBounds)
                        } else {
                            runPaint.getTextBounds(text.toString(), index, nextTransition, runBounds)
                        }
                        // Run widths are summed into right while left stays 0, and top and bottom
                        // take the extremes, both starting from 0. Example: runs 10 and 15 wide
                        // with tops -8 and -12 give right 25 and top -12.
                        bounds.right = runBounds.width() + bounds.right
                        bounds.top = Math.min(bounds.top, runBounds.top)
                        bounds.bottom = Math.max(bounds.bottom, runBounds.bottom)
                        index = nextTransition
                    }
                    return bounds
                }
            }
            val bounds = Rect()
            if (Build.VERSION.SDK_INT >= 29) {
                paint.getTextBounds(text, start, end, bounds)
            } else {
                paint.getTextBounds(text.toString(), start, end, bounds)
            }
            return bounds
        }
    }
}

/**
 * Builds a schedule request that is always enabled and tagged with the current installation's
 * device id; the three optional fields stay null unless given.
 */
fun AppUtils.Companion.buildTaskSchedule(

    cadence: TaskCadence,

    name: String,

    cronExpression: Int? = null,

    cronEndMonth: Int? = null,

    utcOffset: String? = null,

): CreateTaskScheduleRequest {

    val deviceId = Installation.current().identity.id

    return CreateTaskScheduleRequest(

        cadence = cadence,

        enabled = true,

        deviceId = deviceId,

        name = name,

        cronExpression = cronExpression,

        cronEndMonth = cronEndMonth,

        utcOffset = utcOffset,

    )

}
