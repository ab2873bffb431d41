package messages

/** Which of a screen's three messages an event asks to show. */
sealed interface MessageKind

data object PrimaryMessage : MessageKind

data object SecondaryMessage : MessageKind

data object TertiaryMessage : MessageKind

/** An effect that asks the screen to show one of its messages. */
class MessageEvent(val kind: MessageKind)
