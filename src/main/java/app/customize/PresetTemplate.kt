/*
 * Preset data keyed by a plain string id rather than a PresetId.
 */
package app.customize

data class PresetTemplate(
    val id: String,
    val title: String,
    val description: String,
    val prompt: String
) {
    override fun toString(): String =
        "Preset(id=$id, title=$title, description=$description, prompt=$prompt)"
}
