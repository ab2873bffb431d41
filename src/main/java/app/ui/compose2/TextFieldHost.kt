package app.ui.compose2

import app.imagefeed.seed.ImageWithPrompt

object TextFieldHost {
    /** Whether the image has a prompt to show in the text field. */
    fun hasPrompt(image: ImageWithPrompt): Boolean = image.prompt.isNotBlank()
}
