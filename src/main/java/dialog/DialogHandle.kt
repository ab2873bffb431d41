package dialog

/** A shown dialog and what dismisses it. */
class DialogHandle(val onDismiss: () -> Unit)
