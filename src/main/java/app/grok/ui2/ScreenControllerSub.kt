package app.grok.ui2

import kotlinx.coroutines.flow.MutableStateFlow

/** A screen controller's sub-screen: the type of screen it shows (0 until switched). */
class ScreenControllerSub {
    val screenType = MutableStateFlow(0)
}
