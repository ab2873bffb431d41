package support

/** Other name of a follow-up offered under an answer (app/chat3/ChatEvent.kt). */
typealias SuggestionItem = app.chat3.FollowUp
