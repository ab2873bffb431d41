// The logging library under the names the screen bindings give it (see logging/).
package app.logging

typealias LogLevel = logging.LogLevel
typealias LogRegistry = logging.LogRegistry
