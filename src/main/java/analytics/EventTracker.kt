package analytics

/** The tracker that crash reports go to: the app's one analytics tracker. */
typealias EventTracker = grok.analytics.Analytics
