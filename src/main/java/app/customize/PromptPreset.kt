package app.customize

/** A system prompt the user can select: a predefined preset or the user's own custom prompt. */
sealed interface PromptPreset
