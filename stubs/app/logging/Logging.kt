// Stand-in: the logging library's registry and levels under another invented package name.
package app.logging

typealias LogRegistry = logging.LogRegistry
typealias LogLevel = logging.LogLevel
