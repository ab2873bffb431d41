package app.gate

/** The app bar's camera-roll button (kind 20): runs the click action it was given. */
class GateActionCameraRollPressed(val kind: Int, private val action: app.appbar.ClickAction) : base.Callback {
    override fun invoke(): Any? = action.invoke()
}
