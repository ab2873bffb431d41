// Stand-in for Compose material's default indication node under an invented name: whether it shows pressed,
// hovered and focused, and its redraw.
package indication

class FlowState(val onInvalidate: () -> Unit = {}) {
    var isPressed = false
    var isHovered = false
    var isFocused = false
}
