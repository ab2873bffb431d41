package navigation

/** Whether a transition's panel is shown. */
class NavigationState(val visible: Boolean)
