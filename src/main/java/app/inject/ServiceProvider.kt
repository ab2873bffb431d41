package app.inject

/** A provider of one of the object graph's services. */
typealias ServiceProvider = javax.inject.Provider<*>
