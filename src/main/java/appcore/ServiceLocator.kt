package appcore

/** The app's object graph, as the rest of the app sees it. */
interface ServiceLocator {
    val application: android.app.Application
}
