package grok.analytics

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull


/** The JSON settings of one feature-config scope, decoded into maps, lists and plain values. */
data class SettingsResponse(val values: Map<String, Any?>) {
    /** The list under [name]; empty when there is none. */
    fun section(name: String): List<Any?> = values[name] as? List<Any?> ?: emptyList()

    /** The value under [key], or false, [default] when it is missing or of another type. */
    fun getBoolean(key: String): Boolean = values[key] as? Boolean ?: false

    fun getString(key: String, default: String?): String? = values[key] as? String ?: default

    fun getInt(key: String, default: Int): Int = (values[key] as? Number)?.toInt() ?: default
}

/** A JSON value as plain Kotlin values: objects become LinkedHashMaps, arrays lists. */
fun plainValue(element: JsonElement): Any? = when (element) {
    is JsonNull -> null
    is JsonObject -> element.mapValuesTo(LinkedHashMap()) { plainValue(it.value) }
    is JsonArray -> element.map(::plainValue)
    is JsonPrimitive ->
        if (element.isString) element.content else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull
}
