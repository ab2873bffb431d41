// Stand-in for a gesture event under an invented name: where it happened (packed float offset) and its kind.
package gestures

data class GestureEvent(val position: Long, val kind: Int)
