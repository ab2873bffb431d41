// The logging library under the names the screen bindings give it (see logging/).
package app.logging

typealias LogLevel = logging.LogLevel
typealias LogRegistry = logging.LogRegistry
typealias Logs = logging.LogRegistry
typealias LogException = logging.LogException
typealias LoggedException = logging.LogException
