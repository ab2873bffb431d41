package app.chat.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

/** What a transform gesture sends: its start, each change past the touch slop, and its end. */
object TransformStartEvent

class TransformDeltaEvent(val zoom: Float, val pan: Offset, val rotation: Float, val centroid: Offset)

class TransformStopEvent(val velocity: Velocity)
