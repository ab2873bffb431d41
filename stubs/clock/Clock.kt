// Stand-in for the Kotlin clock under an invented name.
package clock

typealias Clock = kotlin.time.Clock
