/*
 * Keeps each user's feature config as one JSON string in a private preferences file, keyed by user
 * id, and reads single top-level keys back as a boolean, an int or a settings section; every read
 * parses the whole stored string again.
 */
package datagateway

import Ze.D_2
import android.content.Context
import grok.analytics.SettingsResponse
import grok.analytics.plainValue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

/** Each user's feature config (a JSON object), kept in preferences under the user id. */
class DataGatewayConfigStore(context: Context) {
    private val preferences = context.getSharedPreferences("data_gateway_config", Context.MODE_PRIVATE)

    fun store(userId: String, config: String) {
        // apply() updates memory at once and disk later, so a read right after already sees this
        // config.
        preferences.edit().putString(userId, config).apply()
    }

    private fun value(userId: String, key: String): JsonElement? =
        preferences.getString(userId, null)?.let { Json.parseToJsonElement(it).jsonObject[key] }

    fun getBoolean(userId: String, key: String): Boolean =
        (value(userId, key) as? JsonPrimitive)?.booleanOrNull ?: false

    /**
     * A missing user or key, or a value that is not a whole number in Int range, such as 3.5,
     * gives defaultValue.
     */
    fun getInt(userId: String, key: String, defaultValue: Int): Int =
        (value(userId, key) as? JsonPrimitive)?.intOrNull ?: defaultValue

    /** A section given as an object, or as a string that holds one. */
    @Suppress("UNCHECKED_CAST")
    fun getString(userId: String, key: String): SettingsResponse {
        val value = value(userId, key)
        // A section stored as a string is parsed a second time; a result that is not an object, or
        // a missing key, gives D_2.x.
        val section = if (value is JsonPrimitive && value.isString) Json.parseToJsonElement(value.content) else value
        return SettingsResponse((section as? JsonObject)?.let { plainValue(it) as Map<String, Any?> } ?: D_2.x)
    }
}
