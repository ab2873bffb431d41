package callbacks

/** Marks the Application as the owner of the app-wide callbacks (its scope and object graph). */
interface AppCallbacks
