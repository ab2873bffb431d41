/*
 * User-written preset that holds an id and its prompt text.
 */
package app.customize

data class CustomPreset(
    val id: PresetId,
    val prompt: String
) : PromptPreset {
    override fun toString(): String = "Custom(id=$id, prompt=$prompt)"
}
