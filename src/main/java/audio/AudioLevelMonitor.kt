package audio

import kotlinx.coroutines.flow.MutableStateFlow

/** The level of the audio the agent speaks, from 0 to 1. */
class AudioLevelMonitor {
    val levels = MutableStateFlow(0f)
}
