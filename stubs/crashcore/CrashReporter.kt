// Stand-in for the crash reporter's core (obfuscated name): its settings, the log lines and the exceptions it kept.
package crashcore

import crashsettings.CollectionSettings
import java.util.concurrent.CopyOnWriteArrayList

class CrashReporter(@JvmField val settings: CollectionSettings) {
    val logLines: MutableList<String> = CopyOnWriteArrayList()
    val recorded: MutableList<Throwable> = CopyOnWriteArrayList()

    fun log(message: String) {
        logLines += message
    }

    fun recordException(throwable: Throwable) {
        if (settings.isAutomaticEnabled()) recorded += throwable
    }
}
