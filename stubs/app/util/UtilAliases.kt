// The logging library and kotlin's Pair under the names the image feed's component and collectors use.
package app.util

typealias LogLevel = logging.LogLevel
typealias LogRegistry = logging.LogRegistry
typealias ValuePair = Pair<Any?, Any?>
