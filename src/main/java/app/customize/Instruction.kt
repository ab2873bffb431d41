package app.customize

// Instruction text and whether the user may edit it
data class Instruction(
    val text: String,
    val isEditable: Boolean
)
