// Stand-in for the logging library's registry of installed loggers (invented package name), by name.
package logging

import java.util.concurrent.ConcurrentHashMap

object LogRegistry {
    @JvmField
    val loggers = LoggerMap()

    /** The loggers under the name the image feed's collectors give them. */
    val sinks: Map<String, Logger> get() = loggers

    val writers: Map<String, Logger> get() = loggers

    fun formatMessage(tag: String?, message: String): String = if (tag == null) message else "[$tag] $message"

    class LoggerMap : ConcurrentHashMap<String, Logger>() {
        /** Java callers put loggers typed as Object. */
        fun put(key: String, value: Any): Logger? = super.put(key, value as Logger)
    }

    /** The message of a failure record: the tag, then the message. */
    fun format(tag: String?, message: String): String = if (tag == null) message else "$tag: $message"
}

/** Another name callers use for the registry. */
object Loggers {
    val all: Map<String, Logger> get() = LogRegistry.loggers

    val registry: Map<String, Logger> get() = LogRegistry.loggers
}
