/*
 * Animation status whose equality, hash and toString depend on text alone. The icon spec and the
 * -10.0f argument are the same for every instance.
 */
package app.ui.menu

import app.ui.icons.IconSpec

class AnimateState(override val text: String) : AnimationStatus(IconSpec(2131231369, false), -10.0f) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimateState) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "Animate(text=$text)"
    }
}
