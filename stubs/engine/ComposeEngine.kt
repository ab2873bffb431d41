// Stand-in for Media3's player under an invented name: its repeat mode and items, prepared and then started; calls
// must come from the thread that made it.
package engine

import engineevents.EventEngine
import playeritems.ComposeListener

class ComposeEngine : EventEngine {
    private val thread = Thread.currentThread()
    var mode = 0
        private set
    var items: List<ComposeListener> = emptyList()
        private set
    var prepared = false
        private set
    var playing = false
        private set

    fun checkThread() = check(Thread.currentThread() === thread) { "Player is accessed on the wrong thread" }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setItems(items: List<ComposeListener>) {
        this.items = items
    }

    fun prepare() {
        prepared = true
    }

    override fun start() {
        playing = prepared
    }

    fun stop() {
        playing = false
    }
}
