/*
 * Keeps one payload object whose type depends on how the holder was built, and exposes unrelated
 * operations that each cast that payload to the type they expect. The payload can be a
 * consent-status map (with a string form that fromString and toString read and write), a Firebase
 * Trace turned into a TraceMetric, a child layout for view geometry, a scroll handler, a size
 * factory for a two-level memory cache, a measurement context for deferred deep links, or a
 * Throwable for crash events. Calling a method whose expected type does not match the payload
 * throws ClassCastException. For caching, setupMemoryCache must run before createCache, which
 * reads the factory it stores.
 */
package app.holder

import android.app.ActivityManager
import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import analytics.EventTracker
import cache.PercentSizeFactory
import cache.StrongEntryCache
import cache.TwoLevelMemoryCache
import cache.WeakEntryCache
import codec.Encoder
import codec.EncoderWrapper
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.v1.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.google.protobuf.o_2
import compat.BroadcastCompat
import encoding.Charsets
import lru.LruStrongCache
import measurement.ConsentStatus
import measurement.ConsentType
import measurement.MeasurementContext
import measurement.ResponseCallback
import motion.ScrollCallback
import perf.TraceCounter
import registry.RegistryConfig
import registry.RegistrySource
import registry.RegistryState
import result.IntegerValue
import scroll.ScrollHandler
import session.SessionInfo
import stream.StreamReader
import textinput.EditTextWatcher
import textinput.WatchingEditableFactory
import java.io.BufferedInputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed when the holder is built and only toString reads it. Every other method ignores
 * kind and casts payload directly, so callers must pair each method with the constructor or setter
 * that stored the matching type.
 */
public class TypedHolder(
    @JvmField public val kind: Int
) : ChildBoundsCallback, ScrollCallback, ResponseCallback {

    /**
     * Public and mutable: setPayload, setEncoder and setupMemoryCache replace it after
     * construction, whatever kind says.
     */
    @JvmField
    public var payload: Any? = null

    public constructor(kind: Int, payload: Any?) : this(kind) {
        this.payload = payload
    }

    /**
     * Starts with an empty consent map, so every type reads as UNSET through
     * getAdPersonalizationState and toString until a setter fills it.
     */
    public constructor() : this(3) {
        payload = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
    }
    /**
     * Copies the entries into a new map, so later changes to the caller's map do not reach this
     * holder.
     */
    public constructor(map: EnumMap<ConsentType, ConsentStatus>) : this(3) {
        val enumMap = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        payload = enumMap
        enumMap.putAll(map)
    }

    public constructor(data: BufferedInputStream) : this(5) {
        payload = StreamReader(data, Charsets.DEFAULT)
    }

    /**
     * Attaches a text watcher to the field and installs a shared editable factory; payload keeps
     * the field and the watcher together in an o_2 instance.
     */
    public constructor(
        editText: EditText
    ) : this(11) {
        val helper = o_2()
        helper.x = editText
        val watcher = EditTextWatcher(editText)
        helper.Y = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation of the process-wide factory: the outer check skips the lock once
        // the factory exists, and the inner check under the lock stops two threads from each
        // creating one.
        if (WatchingEditableFactory.instance == null) {
            synchronized(WatchingEditableFactory.lock) {
                if (WatchingEditableFactory.instance == null) {
                    val factory = WatchingEditableFactory()
                    try {
                        // The class is looked up without being initialized; if the lookup throws,
                        // the factory is still published, and watcherClass keeps its previous
                        // value.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    WatchingEditableFactory.instance = factory
                }
            }
        }
        // Every field built this way gets the same factory instance.
        editText.setEditableFactory(WatchingEditableFactory.instance)
        payload = helper
    }

    public constructor(
        proxy: UUID,
        type: Int,
        command: ByteArray,
        listener: Array<out UUID>
    ) : this(16) {
        payload = proxy
    }

    /**
     * Converts the Trace in payload into a TraceMetric, recursing into each subtrace by wrapping
     * it in a new kind-14 holder, so a tree of traces becomes a tree of nested metrics.
     */
    public fun buildTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        builder.setName((payload as Trace).y0)
        builder.setStartTime((payload as Trace).F0.x)
        val trace = payload as Trace
        builder.setDuration(trace.F0.b(trace.G0))
        // Each counter is stored under its name with its current count, read once at this moment.
        for (counter in (payload as Trace).z0.values as Collection<TraceCounter>) {
            val name = counter.name
            builder.putCounters(name, counter.count.get())
        }
        val subtraces = (payload as Trace).C0
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(TypedHolder(14, subtrace).buildTraceMetric())
            }
        }
        val attributes: Map<String, String> = (payload as Trace).attributes
        // copyOnWrite makes the builder's message writable before its attribute map is changed
        // directly.
        builder.copyOnWrite()
        (builder.instance as TraceMetric).mutableCustomAttributesMap.putAll(attributes)
        val sessionTrace = payload as Trace
        // The session list is copied while holding its own lock, with null entries dropped, so a
        // consistent snapshot is taken even if another thread changes the list meanwhile.
        val sessions = synchronized(sessionTrace.B0) {
            val nonNullSessions = ArrayList<SessionInfo>()
            for (session in sessionTrace.B0 as List<SessionInfo?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val perfSessions: Array<PerfSession>? = SessionInfo.toProtoArray(sessions)
        // When toProtoArray returns null, the metric is built with no sessions.
        if (perfSessions != null) {
            val sessionList = Arrays.asList(*perfSessions)
            builder.copyOnWrite()
            (builder.instance as TraceMetric).addAllPerfSessions(sessionList)
        }
        return builder.build() as TraceMetric
    }

    /**
     * A null payload gives IntegerValue(null); any payload that is not an Int throws
     * ClassCastException.
     */
    public fun toIntegerValue(): IntegerValue {
        return IntegerValue(payload as Int?)
    }

    /**
     * A missing entry reads as UNSET, so a map from the no-argument constructor gives UNSET.
     */
    public fun getAdPersonalizationState(): ConsentStatus {
        return (payload as EnumMap<ConsentType, ConsentStatus>)[ConsentType.AD_PERSONALIZATION]
            ?: ConsentStatus.UNSET
    }

    public fun setPayload(value: Int?) {
        payload = value
    }

    /**
     * Turns a numeric code into a status and overwrites the entry for consentType: -30 gives TCF,
     * both -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and any other value,
     * such as 10, gives UNSET.
     */
    public fun setConsentFromCode(consentType: ConsentType, code: Int) {
        val status = when (code) {
            -30 -> ConsentStatus.TCF
            -20 -> ConsentStatus.API
            -10 -> ConsentStatus.MANIFEST
            30 -> ConsentStatus.INITIALIZATION
            0 -> ConsentStatus.API
            else -> ConsentStatus.UNSET
        }
        (payload as EnumMap<ConsentType, ConsentStatus>)[consentType] = status
    }

    public fun setConsent(consentType: ConsentType, status: ConsentStatus) {
        (payload as EnumMap<ConsentType, ConsentStatus>)[consentType] = status
    }

    public fun setEncoder(value: Encoder) {
        payload = value
    }

    public fun buildWrapper(): EncoderWrapper {
        return EncoderWrapper(payload as Encoder?)
    }

    /**
     * Collects the source's entries first and rejects an empty result with
     * IllegalArgumentException; each call creates a new RegistryState, so configs from two calls
     * share no state.
     */
    public fun buildConfig(): RegistryConfig {
        val factories = (payload as RegistrySource).collect()
        val state = RegistryState()
        val config = RegistryConfig()
        if (factories.isEmpty()) {
            throw IllegalArgumentException()
        }
        config.entries = factories
        config.state = state
        return config
    }

    /**
     * The geometry callbacks assume payload is a ChildLayout and that each child's layout params
     * are ChildLayoutParams; otherwise they throw ClassCastException.
     */
    override fun getChildAt(position: Int): View? = (payload as ChildLayout).getChildAt(position)

    override fun getChildCount(): Int = (payload as ChildLayout).childCount

    /**
     * Bottom edge pushed down by the decoration inset and bottom margin: bottom 100, inset 4 and
     * margin 8 give 112.
     */
    override fun getDecoratedBottom(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        return view.bottom + (view.layoutParams as ChildLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    /**
     * Usable space ends at the layout height minus its bottom padding: height 500 and padding 20
     * give 480.
     */
    override fun getLayoutSpace(): Int {
        val layout = payload as ChildLayout
        return layout.layoutHeight - layout.bottomPadding
    }

    /**
     * Top edge pulled up by the decoration inset and top margin: top 50, inset 4 and margin 8 give
     * 38.
     */
    override fun getDecoratedTop(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ChildLayoutParams
        return view.top - (view.layoutParams as ChildLayoutParams).decorInsets.top - layoutParams.topMargin
    }

    /**
     * Passes the scroll to a ScrollHandler payload and returns its result unchanged.
     */
    override fun scrollBy(f: Float): Float {
        return (payload as ScrollHandler).scrollBy(f)
    }

    /**
     * Reports no offset whatever arguments it gets.
     */
    override fun getScrollOffset(f: Float, f2: Float): Float {
        return 0f
    }

    public companion object {
        /**
         * Stores a size factory with a fraction of 0.2, or 0.15 on low-RAM devices; if looking up
         * the ActivityManager throws, the 0.2 default stays. The target holder's payload is
         * replaced, so createCache can then be called on it.
         */
        @JvmStatic
        public fun setupMemoryCache(holder: TypedHolder, context: Context) {
            var percent = 0.2
            try {
                val manager = context
                    .getSystemService(ActivityManager::class.java)!!
                if (manager.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (e: Exception) {
            }
            if (!(0.0 <= percent) || !(percent <= 1.0)) {
                throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
            }
            holder.payload = PercentSizeFactory(percent, context)
        }

        // Reads the format written by toString: '1' followed by one status code per consent type.
        @JvmStatic
        public fun fromString(value: String): TypedHolder {
            // Input that is too short or does not start with '1' falls back to an empty map, where
            // every type is UNSET. The length test needs one character per consent type after the
            // '1': with three types, at least four characters are needed, and any extra characters
            // are ignored.
            return if (value.length > ConsentType.values().size && value[0] == '1') {
                val statuses = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
                val chars = value.substring(1)
                for ((index, type: ConsentType) in ConsentType.values().withIndex()) {
                    val code = chars[index]
                    // A character that matches no status code becomes UNSET rather than failing.
                    val status = ConsentStatus.values().find { status -> status.code == code } ?: ConsentStatus.UNSET
                    statuses[type] = status
                }
                TypedHolder(statuses)
            } else {
                TypedHolder()
            }
        }
    }

    /**
     * Calls the factory stored by setupMemoryCache once to get a size. A size of zero or less
     * gives an IndexedHolder of kind 28 over the weak cache; a positive size gives an LRU strong
     * cache of that size. Both levels share the same weak cache.
     */
    public fun createCache(): TwoLevelMemoryCache {
        val weakCache = WeakEntryCache()
        // A null payload stops here with IllegalStateException through error.
        val sizeFactory = payload as PercentSizeFactory?
            ?: error("maxSizeBytesFactory == null")
        val size = (sizeFactory.invoke() as Number).toLong()
        val provider: StrongEntryCache = if (size <= 0) {
            IndexedHolder(28, weakCache)
        } else {
            LruStrongCache(size, weakCache)
        }

        return TwoLevelMemoryCache(provider, weakCache)
    }

    /**
     * Handles the deferred deep link response. Only status 200, 204 or 304 with no exception go
     * on; the done flag is set before the body is checked, so an empty, unparsable or rejected
     * body still marks the request as done.
     */
    override fun onDeferredDeepLinkResponse(
        statusCode: Int,
        exception: IOException?,
        responseData: ByteArray?
    ) {
        val monitor = payload as MeasurementContext
        val configRetriever = monitor.logger
        val code = if (statusCode == 200 || statusCode == 204 || statusCode == 304) {
            statusCode
        } else {
            MeasurementContext.ensureLoggerReady(configRetriever)
            configRetriever.warningLog.logWithPair("Network Request for Deferred Deep Link failed. response, exception", statusCode, exception)
            return
        }
        if (exception != null) {
            MeasurementContext.ensureLoggerReady(configRetriever)
            configRetriever.warningLog.logWithPair(
                "Network Request for Deferred Deep Link failed. response, exception",
                code,
                exception
            )
            return
        }

        val localRepository = monitor.persistedConfig
        MeasurementContext.ensureComponentReady(localRepository)
        localRepository.deferredDeepLinkDone.set(true)
        if (responseData == null || responseData.isEmpty()) {
            MeasurementContext.ensureLoggerReady(configRetriever)
            configRetriever.verboseLog.log("Deferred Deep Link response empty.")
            return
        }
        try {
            // The body is decoded as UTF-8, which Kotlin's String(ByteArray) uses.
            val json = JSONObject(String(responseData))
            val log = json.optString("deeplink", "")

            if (TextUtils.isEmpty(log)) {
                MeasurementContext.ensureLoggerReady(configRetriever)
                configRetriever.verboseLog.log("Deferred Deep Link is empty.")
                return
            }

            val gclid = json.optString("gclid", "")
            val gbraid = json.optString("gbraid", "")
            val gad_source = json.optString("gad_source", "")
            // A missing timestamp defaults to 0.0.
            val timestamp = json.optDouble("timestamp", 0.0)
            val bundle = Bundle()
            val component = monitor.deepLinkComponent
            MeasurementContext.ensureComponentReady(component)

            val owner = component.service as MeasurementContext
            if (!TextUtils.isEmpty(log)) {
                val context = owner.context
                // The link is accepted only if at least one activity can handle a VIEW intent for
                // it; otherwise the warning after this block logs gclid, gbraid and the link.
                val handlers: List<ResolveInfo>? = context.packageManager
                    .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(log)), 0)
                if (handlers != null && !handlers.isEmpty()) {
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid)
                    }
                    if (!TextUtils.isEmpty(gad_source)) {
                        bundle.putString("gad_source", gad_source)
                    }
                    // gclid is always put, even when empty, while gbraid and gad_source are added
                    // only when present.
                    bundle.putString("gclid", gclid)
                    bundle.putString("_cis", "ddp")
                    // The campaign event is logged before the link is saved, so it is logged even
                    // if saving fails.
                    monitor.eventLogger.logEvent(bundle, "auto", "_cmp")
                    if (TextUtils.isEmpty(log)) {
                        return
                    }
                    try {
                        val editor: SharedPreferences.Editor = context
                            .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                        editor.putString("deeplink", log)
                        // The double is saved as its raw bits in a long, so Double.fromBits
                        // recovers the exact value.
                        editor.putLong("timestamp", timestamp.toRawBits())
                        // A failed commit returns without a broadcast, and nothing is logged.
                        if (!editor.commit()) {
                            return
                        }
                    } catch (e: RuntimeException) {
                        val ownerLogger = owner.logger
                        MeasurementContext.ensureLoggerReady(ownerLogger)
                        ownerLogger.errorLog.logWith(e, "Failed to persist Deferred Deep Link. exception")
                        return
                    }
                    val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                    val broadcastContext = owner.context
                    // Below API 34 the broadcast is sent plainly; from 34 on it goes through
                    // BroadcastCompat with options built from BroadcastOptions.makeBasic.
                    if (Build.VERSION.SDK_INT < 34) {
                        broadcastContext.sendBroadcast(intent)
                        return
                    }
                    BroadcastCompat.sendBroadcast(
                        broadcastContext,
                        intent,
                        BroadcastCompat.configureOptions(BroadcastOptions.makeBasic()).toBundle()
                    )
                    return
                }
            }
            MeasurementContext.ensureLoggerReady(configRetriever)
            configRetriever.warningLog.logWithTriple("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, log)
        } catch (e: JSONException) {
            // A malformed JSON body is logged as an error; the done flag stays set.
            MeasurementContext.ensureLoggerReady(configRetriever)
            configRetriever.errorLog.logWith(e, "Failed to parse the Deferred Deep Link response. exception")
        }

    }

    /**
     * Kind 3 gives '1' followed by one status code character per consent type in declaration
     * order, the format fromString reads back; a missing entry writes UNSET's code. Other kinds
     * use the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> {
                val sb = StringBuilder()
                sb.append('1')
                for (type: ConsentType in ConsentType.values()) {
                    val status =
                        (payload as EnumMap<ConsentType, ConsentStatus>)[type] ?: ConsentStatus.UNSET
                    sb.append(status.code)
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Tracks only when the tracker is enabled, with the Throwable payload's string as the reason;
     * a JSONException while building the properties drops the event silently.
     */
    public fun reportCrash(tracker: EventTracker) {
        if (tracker.enabled) try {
            val json = JSONObject()
            json.put("\$ae_crashed_reason", (payload as Throwable).toString())
            tracker.track("\$ae_crashed", json, true)
        } catch (e: JSONException) {
        }
    }
}
