// Stand-in for the logging library's severity levels (invented package name), lowest first.
package logging

enum class LogLevel { Verbose, Debug, Info, Warn, Error, Assert }
