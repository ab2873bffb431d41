package app.dispatch

import com.arkivanov.decompose.ComponentContext
import component.ScreenComponent

/** A screen of the screen stack, in its own component context, with the component that the object graph made for it. */
class ScreenChild(val config: ScreenConfig, componentContext: ComponentContext, val component: Any? = null) :
    ComponentContext by componentContext, ScreenComponent
