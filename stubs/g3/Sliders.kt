// Stand-ins for material3's range slider and a dismiss action under obfuscated names: O5_2 is a range slider's state
// (c and d hold its start and end, f = the value), d6_2 an action (a runs it).
package g3

class O5_2(start: Float, end: Float) {
    @JvmField val c = Thumb(start)

    @JvmField val d = Thumb(end)

    class Thumb(private val value: Float) {
        fun f(): Float = value
    }
}

fun interface d6_2 {
    fun a()
}
