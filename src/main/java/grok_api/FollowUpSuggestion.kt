package grok_api

/** Other name of a follow-up's suggested prompt (app/chat3/ChatEvent.kt). */
typealias FollowUpSuggestion = app.chat3.Suggestion
