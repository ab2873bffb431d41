/*
 * Gives the analytics types short names here. Each alias is the same type as its target.
 */
package app.analytics

typealias GrokAnalytics = analytics.GrokAnalytics

typealias AnalyticsTracker = grok.analytics.Analytics
typealias AnalyticsEvent = analytics.GrokAnalyticsEvent
