// The logging library's levels under an obfuscated name (see logging/LogLevel.kt).
package td

typealias a_2 = logging.LogLevel
