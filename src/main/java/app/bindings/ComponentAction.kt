package app.bindings

/** An action of a conversation's chat panel, chosen by [kind], on [receiver] (ScreenBinding case 0). */
class ComponentAction(val kind: Int, val receiver: Any?)
