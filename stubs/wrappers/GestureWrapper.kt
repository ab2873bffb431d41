// Stand-in for the wrapper that hands a gesture event on, under an invented name.
package wrappers

import gestures.GestureEvent

data class GestureWrapper(val event: GestureEvent)
