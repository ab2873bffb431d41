package grok.analytics

/** The JSON settings of one feature-config scope, decoded into maps, lists and plain values. */
data class SettingsResponse(val values: Map<String, Any?>) {
    /** The list under [name]; empty when there is none. */
    fun section(name: String): List<Any?> = values[name] as? List<Any?> ?: emptyList()
}
