package app.media

import app.screen.ScreenStateHolder

/** The kind of media a picker opens. */
enum class MediaType { IMAGES }

/** Opens the screen's picker for images (kind 2). */
class MediaAction(private val screenState: ScreenStateHolder, val kind: Int) : base.Callback {
    override fun invoke(): Any? = screenState.openPicker(MediaType.IMAGES)
}
