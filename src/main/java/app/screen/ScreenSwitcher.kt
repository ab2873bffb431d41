package app.screen

import app.grok.ui2.ScreenControllerSub

/** Switches a controller's sub-screen to another type of screen. */
object ScreenSwitcher {
    fun switchTo(controller: ScreenControllerSub, screenType: Int) {
        controller.screenType.value = screenType
    }
}
