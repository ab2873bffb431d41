package analytics

typealias AnalyticsEvent = GrokAnalyticsEvent
