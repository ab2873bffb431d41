// Stand-in for an instant type under an invented name: Kotlin's Instant.
package datetime

typealias Timestamp = kotlin.time.Instant
