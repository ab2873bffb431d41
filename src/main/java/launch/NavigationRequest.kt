package launch

import navigation.Screen

/** A change to the screen stack: kind 1 replaces the whole stack with [screens], kind 0 pushes them. */
class NavigationRequest(val kind: Int, val screens: Array<Screen>)
