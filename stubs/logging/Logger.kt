// Stand-in for the logging library's logger (invented package name): a sink with a minimum level. The other names
// the files give its members (e, minLevel, level(); d, debug, error) hand on to these.
package logging

interface Logger {
    val level: LogLevel

    fun log(tag: String?, message: String, throwable: Throwable?)

    val minLevel: LogLevel get() = level

    val minSeverity: LogLevel get() = level

    fun e(): LogLevel = level

    fun level(): LogLevel = level

    fun minLevel(): LogLevel = level

    fun d(tag: String?, message: String, throwable: Throwable?) = log(tag, message, throwable)

    fun debug(tag: String?, message: String, throwable: Throwable?) = log(tag, message, throwable)

    fun error(tag: String?, throwable: Throwable, message: String) = log(tag, message, throwable)

    fun warn(tag: String?, throwable: Throwable?, message: String) = log(tag, message, throwable)
}
