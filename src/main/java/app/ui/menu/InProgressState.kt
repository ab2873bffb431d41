/*
 * Animation status whose equality and hash use only text. An InProgressState never equals a
 * ReanimateState with the same text, because equals requires an InProgressState.
 */
package app.ui.menu

import app.ui.icons.IconSpec

class InProgressState(override val text: String) : AnimationStatus(IconSpec(2131231358, false), 0.0f) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InProgressState) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "InProgress(text=$text)"
    }
}
