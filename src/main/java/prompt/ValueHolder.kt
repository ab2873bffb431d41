package prompt

import app.di.SuggestionType

/**
 * A prompt suggested on the home screen: its label, its section, the text it puts into the input (none for a prompt
 * that only acts) and what it does (PromptEventHandler).
 */
class ValueHolder(val label: String, val section: SuggestionType, private val text: String?, private val kind: PromptKind) {
    fun text(): String? = text

    fun kind(): PromptKind = kind
}

/**
 * What a chosen prompt does after its text is put into the input: close the prompt panel, open the image backdrop,
 * pick a photo, pick a file, ask for the gate's permission again, nothing more, or open voice mode.
 */
enum class PromptKind { Dismiss, Imagine, VideoGen, Photo, ImageEdit, File, Retry, Ask, Suggestion, Voice }
