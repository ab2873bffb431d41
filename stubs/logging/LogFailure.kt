// Stand-in for the logging library's failure record (invented package name): a formatted message and its cause.
package logging

class LogFailure(message: String, cause: Throwable) : Exception(message, cause)
