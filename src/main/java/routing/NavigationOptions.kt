package routing

/** How a navigation request is carried out. */
class NavigationOptions
