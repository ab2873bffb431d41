package app.ui.compose2

import client.MessagingClient
import grok.analytics.plainValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/** The one-time payload that the client holds for this install, or null. */
suspend fun MessagingClient.loadConsumedPayload(): String? = withContext(Dispatchers.IO) { payload() }

/** The payload (a JSON object) as a map of its values. */
fun decodeConsumedMap(payload: String): LinkedHashMap<*, *> =
    plainValue(Json.parseToJsonElement(payload).jsonObject) as LinkedHashMap<*, *>
