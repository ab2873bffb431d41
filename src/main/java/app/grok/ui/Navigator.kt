package app.grok.ui

import app.dispatch.ScreenConfig
import com.arkivanov.decompose.router.stack.StackNavigator

/** The screen stack's navigator as the conversation screen names it. */
typealias Navigator = StackNavigator<ScreenConfig>
