package input

/**
 * The state of the chat input: whether it is a new one (not restored), its two texts, its content and options, and
 * whether it is being submitted (DispatchLambda kind 19 restores it from [app.inputmodel.SavedInput] or starts it).
 */
class InputState(
    val isNew: Boolean,
    val primaryText: String,
    val secondaryText: String,
    val content: Any?,
    val options: app.inputmodel.InputOptions,
    val isSubmitting: Boolean,
)
