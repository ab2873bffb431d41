package app.compat

/** Calls of Android 14 (API 34). */
object Api34Impl {
    /** The emoji the system draws consistently. */
    fun supportedSet(): Set<*> = android.text.EmojiConsistency.getEmojiConsistencySet()
}
