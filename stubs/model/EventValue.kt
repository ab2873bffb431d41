// Stand-in for an event's value under an invented name.
package model

data class EventValue(@JvmField val name: String)
