package app.dispatch

import com.arkivanov.decompose.ComponentContext
import component.ScreenComponent

/** A screen of the screen stack, in its own component context. */
class ScreenChild(val config: ScreenConfig, componentContext: ComponentContext) :
    ComponentContext by componentContext, ScreenComponent
