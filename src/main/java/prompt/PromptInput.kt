package prompt

import kotlinx.serialization.Serializable

/** A prompt to put in the input; with autoSubmit it is sent at once. */
@Serializable
data class PromptInput(val autoSubmit: Boolean = false, val text: String = "")
