package app.feature

/** A feature screen: its host keeps its saved state by key. */
class FeatureScreenModel(val host: Host) {
    class Host {
        private val saved = HashMap<String, Any?>()

        fun savedState(): MutableMap<String, Any?> = saved
    }
}
