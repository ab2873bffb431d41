package style

/** How a button is drawn: filled with its container colour, outlined, or as text only. */
enum class ButtonStyle { FILLED, OUTLINED, TEXT }
