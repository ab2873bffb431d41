// The logging library under the names the conversation component gives it (see logging/): its registry of loggers
// is ClipboardManagers.registry.
package dispatch

typealias LogLevel = logging.LogLevel

object ClipboardManagers {
    val registry: Map<String, logging.Logger> get() = logging.LogRegistry.loggers
}
