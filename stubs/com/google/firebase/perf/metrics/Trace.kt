// Stand-in for the performance SDK's trace (Google Maven only) under its obfuscated field names: the name (y0), the
// start and end times (F0, G0), the counters by name (z0), the subtraces (C0), the attributes and the sessions (B0).
package com.google.firebase.perf.metrics

import perf.TraceCounter
import session.SessionInfo

/** A point in time in microseconds; [b] is the time from this one to [end]. */
class Timer(@JvmField val x: Long) {
    fun b(end: Timer?): Long = (end ?: Timer(System.nanoTime() / 1000)).x - x
}

class Trace(@JvmField val y0: String, @JvmField val F0: Timer, @JvmField var G0: Timer? = null) {
    @JvmField val z0: MutableMap<String, TraceCounter> = LinkedHashMap()
    @JvmField val C0: MutableList<Trace> = ArrayList()
    @JvmField val B0: MutableList<SessionInfo?> = ArrayList()
    val attributes: MutableMap<String, String> = LinkedHashMap()
}
