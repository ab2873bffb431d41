// Stand-in for the logging library's facade (invented names): the registry under another name, and its error type.
package logging

typealias Logging = LogRegistry

typealias Logs = LogRegistry

typealias LogSeverity = LogLevel

/** The exception that an error log line carries, with the tagged message. */
class LogException(message: String, cause: Throwable?) : Exception(message, cause)
