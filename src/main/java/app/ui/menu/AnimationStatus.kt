package app.ui.menu

import app.ui.icons.IconSpec

/** The state an image's animate action shows: its label [text], its [icon] and the icon's [offset]. */
abstract class AnimationStatus(val icon: IconSpec, val offset: Float) {
    abstract val text: String
}
