package access

/** What the user may do with a feature. */
enum class AccessLevel { Full, Upsell }
