// Stand-in for a vector renderer's frame state under an invented name: the frame to draw, as Compose state.
package frames

import androidx.compose.runtime.State

class FrameState(val frame: State<Any?>)
