package grok.analytics

/** The analytics features events are counted under. */
enum class Feature { UAMS }
