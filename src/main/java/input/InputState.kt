package input

/** The state of the chat input. */
class InputState
