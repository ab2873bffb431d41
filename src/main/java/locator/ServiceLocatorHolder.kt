package locator

import appcore.ServiceLocator

/** Something that holds the app's object graph, as the Application does. */
interface ServiceLocatorHolder {
    val serviceLocator: ServiceLocator
}
