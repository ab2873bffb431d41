// Stand-in for the logging library's logger (invented package name): a sink with a minimum level.
package logging

interface Logger {
    val level: LogLevel

    fun log(tag: String?, message: String, throwable: Throwable?)

    /** Other names the callers use for [level]. */
    val minLevel: LogLevel get() = level

    fun minLevel(): LogLevel = level

    fun debug(tag: String?, message: String, throwable: Throwable?) = log(tag, message, throwable)

    fun error(tag: String?, failure: Throwable, message: String) = log(tag, message, failure)
}
