// Stand-in for the logging library's logger (invented package name): a sink with a minimum level.
package logging

interface Logger {
    val level: LogLevel

    fun log(tag: String?, message: String, throwable: Throwable?)
}
