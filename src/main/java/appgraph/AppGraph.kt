package appgraph

import javax.inject.Provider
import tracking.SizeTracker

/** The parts of the app's object graph (appcore.ServiceLocatorImpl) that the screens look up from composition. */
interface AppGraph {
    val sizeTrackerProvider: Provider<SizeTracker>
}
