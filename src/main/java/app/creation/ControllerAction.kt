package app.creation

/** An action of a chat controller's child: of kind [kind] on [receiver], or handing on the [receiver] action itself. */
class ControllerAction(val kind: Int, val receiver: Any?) {
    constructor(action: Any?) : this(-1, action)
}
