/*
 * Built-in preset with an id, a display title, a description and its prompt text.
 */
package app.customize

data class PredefinedPreset(
    val id: PresetId,
    val title: String,
    val description: String,
    val prompt: String
) : PromptPreset {
    override fun toString(): String =
        "Predefined(id=$id, title=$title, description=$description, prompt=$prompt)"
}
