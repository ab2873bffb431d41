package core

import launch.NavigationRequest
import routing.NavigationOptions

/** Carries out navigation requests on the screen stack. */
interface Navigator {
    fun navigate(request: NavigationRequest, options: NavigationOptions)
}
