// Stand-ins for Media3's subtitle classes (Google Maven only) under invented names: a subtitle's cues laid out as a
// timeline of events (each cue's start and end), the cues of one stretch with its start and duration, and the
// parser's output options.
package cues

class CuesWithTiming(val startTimeUs: Long, val durationUs: Long, val cues: List<String>)

class OutputOptions(val startTimeUs: Long, val outputAllCues: Boolean)

class CueTimeline(private val cues: List<Cue>) {
    class Cue(val text: String, val startUs: Long, val endUs: Long)

    private val times: LongArray = cues.flatMap { listOf(it.startUs, it.endUs) }.distinct().sorted().toLongArray()

    fun eventCount(): Int = times.size

    fun eventTime(index: Int): Long = times[index]

    /** The index of the first event after [timeUs], or -1 when there is none. */
    fun nextEventIndex(timeUs: Long): Int = times.indexOfFirst { it > timeUs }

    /** The cues active at [timeUs]: started at or before it and not yet ended. */
    fun cuesAt(timeUs: Long): List<String> = cues.filter { it.startUs <= timeUs && timeUs < it.endUs }.map { it.text }
}
