package h1

/** A parsed launch link is the target it points at. */
typealias x_2 = navigation.LaunchTarget
