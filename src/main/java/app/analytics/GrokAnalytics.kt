package app.analytics

typealias GrokAnalytics = analytics.GrokAnalytics
