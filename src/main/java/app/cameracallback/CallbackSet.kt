package app.cameracallback

import app.action.ClickAction

/** What the camera preview's capture button does. */
class CallbackSet(@JvmField val onCapture: ClickAction)
