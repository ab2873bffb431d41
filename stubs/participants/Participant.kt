// Stand-in for a voice-room participant's observable values under an invented name: its current value and its two
// lists.
package participants

interface Participant {
    fun currentValue(): Any?

    val primaryList: List<*>

    val secondaryList: List<*>
}
