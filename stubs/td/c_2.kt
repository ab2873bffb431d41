// The logging library's registry under an obfuscated name (see logging/LogRegistry.kt): a = the loggers.
package td

object c_2 {
    @JvmField
    val a = logging.LogRegistry.loggers
}
