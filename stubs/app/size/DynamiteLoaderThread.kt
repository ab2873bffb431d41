// Stand-in for Play services' dynamite loader thread (Google Maven only): a daemon that waits for ever, so that it
// can be found again by name and its context class loader read.
package app.size

class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name) {
    init {
        isDaemon = true
    }

    override fun run() {
        val lock = Object()
        synchronized(lock) {
            while (true) {
                try {
                    lock.wait()
                } catch (_: InterruptedException) {
                    return
                }
            }
        }
    }
}
