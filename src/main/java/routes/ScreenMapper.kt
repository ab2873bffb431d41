package routes

import navigation.ExternalScreen
import navigation.ExternalTarget
import navigation.Screen

object ScreenMapper {
    fun toScreen(target: ExternalTarget): Screen = ExternalScreen(target.url)
}
