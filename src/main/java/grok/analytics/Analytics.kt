package grok.analytics

typealias Analytics = analytics.GrokAnalytics
typealias AnalyticsEvent = analytics.GrokAnalyticsEvent
