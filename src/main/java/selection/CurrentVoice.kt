/*
 * Reads the voice selection's current value from its state flow.
 */
package selection

import kotlinx.coroutines.flow.StateFlow
import voicestate.VoiceSelection

fun currentVoice(selection: StateFlow<VoiceSelection>): VoiceSelection = selection.value
