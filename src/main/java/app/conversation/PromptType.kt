package app.conversation

/** The kind of prompt the model selector offers. */
enum class PromptType { DEFAULT, CUSTOM }
