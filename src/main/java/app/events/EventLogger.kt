/*
 * Gives the analytics tracker and its event type this package's names.
 */
package app.events

typealias EventLogger = grok.analytics.Analytics
typealias AnalyticsEvent = analytics.GrokAnalyticsEvent
