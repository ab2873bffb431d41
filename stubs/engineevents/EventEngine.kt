// Stand-in for the player's playback control (Media3) under an invented name.
package engineevents

interface EventEngine {
    fun start()
}
