// The logging library's logger under an obfuscated name (see logging/Logger.kt).
package td

typealias d_2 = logging.Logger
