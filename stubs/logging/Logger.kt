// Stand-in for the logging library's logger (invented package name): a sink with a minimum level.
package logging

interface Logger {
    val level: LogLevel

    fun log(tag: String?, message: String, throwable: Throwable?)

    /** Other names that the callers use for the level and for logging at a level. */
    val minLevel: LogLevel get() = level

    val minSeverity: LogLevel get() = level

    fun level(): LogLevel = level

    fun minLevel(): LogLevel = level

    fun debug(tag: String?, message: String, throwable: Throwable?) = log(tag, message, throwable)

    fun error(tag: String?, throwable: Throwable, message: String) = log(tag, message, throwable)
}
