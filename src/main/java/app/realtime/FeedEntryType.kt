package app.realtime

typealias FeedEntryType = app.request.SourceType
