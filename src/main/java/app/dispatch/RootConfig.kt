package app.dispatch

import kotlinx.serialization.Serializable

/** The root's configuration: the session state it was started in (see G5.a_2.I). */
@Serializable
data class RootConfig(val session: W.j_2)

/** The configurations of the screen stack (RootChild). */
typealias ScreenConfig = navigation.Screen
